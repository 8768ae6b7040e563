/*
 * Holds one service, taken as a ServiceImpl and stored as the wider BaseService type.
 */
package core.scope;

import service.BaseService;
import service.ServiceImpl;

public final class ConfigHolder {
    public final BaseService service;

    public ConfigHolder(ServiceImpl service) {
        this.service = service;
    }
}
