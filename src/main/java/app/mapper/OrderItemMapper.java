/*
 * Stores an OrderItemStatusMapper and a SyncTaskRunner, each checked non-null in the constructor,
 * as public final fields; apart from the constructor it defines no methods.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemMapper {
    public final OrderItemStatusMapper deliveryStatusMapper;
    public final SyncTaskRunner serviceTypeMapper;

    public OrderItemMapper(OrderItemStatusMapper deliveryStatusMapper, SyncTaskRunner serviceTypeMapper) {
        Intrinsics.checkNotNullParameter(deliveryStatusMapper, "orderItemDeliveryStatusModelMapper");
        Intrinsics.checkNotNullParameter(serviceTypeMapper, "orderItemServiceTypeModelMapper");
        this.deliveryStatusMapper = deliveryStatusMapper;
        this.serviceTypeMapper = serviceTypeMapper;
    }
}
