/*
 * Bundles many unrelated callback roles into one class, and the integer kind fixed at construction
 * picks the branch each interface method takes. Validation, object transformation, JSON reading,
 * error reporting, telemetry result handling and completion logging all switch on that value, and
 * unmatched kinds fall to each method's default branch. The JSON readers walk one object field by
 * field, fill a holder or builder, and build the result after endObject. The thread reader creates
 * a nested instance of kind 5 to read its frame list. The only state is the immutable kind.
 */
package app.inapp;

import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import async.ConfigLoadListener;
import async.ConfigUpdateEvent;
import async.ProfileListener;
import async.TaskFactory;

import codec.CodecHolder;

import com.atinternet.tracker.SetConfigCallback;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.module.okhttp.NetworkUsageListener;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import display.ProcessedMessage;

import functions.JsonParser;
import functions.Transformer;
import functions.Validator;

import helpers.FontProviderHelper;

import app.bridge.TaggedHolder;

import http.NetworkRequest;
import http.NetworkRequestCallback;
import http.NetworkResponse;

import images.BinaryImageBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import logging.ExceptionFactory;

import mapping.BillingPeriodicityMapper;

import messages.MessageEnvelope;

import profile.UserProfileApi;

import records.LinkedRecord;

import report.NamedFile;
import report.RegistrationRepository;

import results.NoOpResult;

import state.SemaphoreState;

import streams.MessageBatch;
import streams.NullMessage;

import threads.ThreadBuilder;

import values.ValueReader;
import values.ValueWriter;

public final class MultiCallback implements OwnedFlow, SemaphoreState, ConfigLoadListener, Validator, Transformer, JsonParser, ProfileListener, TaskFactory, NetworkRequestCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, SetConfigCallback {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    /**
     * No range check is made, so any int is accepted; a kind that matches no case gets each
     * method's default behaviour.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean checkValid(Object object) {
        // Kind 16 and every unmatched kind return the negation of a Boolean argument, so true
        // gives false; a non-Boolean argument fails the cast with ClassCastException.
        switch (this.kind) {
            case 16:
                return !((Boolean) object).booleanValue();
            case 19:
                // Kind 19 passes a record only when both its own name and its parent's name are
                // non-empty; TextUtils.isEmpty treats null and the empty string alike.
                LinkedRecord record = (LinkedRecord) object;
                return !TextUtils.isEmpty(record.name) && !TextUtils.isEmpty(record.parent.name);
            default:
                return !((Boolean) object).booleanValue();
        }
    }

    @Override
    public final Object transform(Object obj) {
        List list;
        ProcessedMessage processedMessage;
        switch (this.kind) {
            case 7:
                RegistrationRepository registrationRepository = (RegistrationRepository) obj;
                // Calling getClass dereferences the shared codec, so a null codec throws
                // NullPointerException here, before any serializing happens.
                CodecHolder.codec.getClass();
                // The repository's serialized text is returned as UTF-8 encoded bytes, not as a
                // String.
                return Waiter.SERIALIZER.serialize(registrationRepository).getBytes(Charset.forName("UTF-8"));
            case 11:
                return ((ValueReader) obj).read();
            case 12:
                list = (List) obj;
                // A null list is rejected with a named message instead of being wrapped into a
                // batch.
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new MessageBatch(1, list);
            case 13:
                return ((ValueWriter) obj).serialize();
            case 14:
                MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
                // Only event types that the mapper places in categories 0 through 3 become a
                // displayable message; a mapped value of 4 or -1, for example, logs a debug line
                // and yields the shared null message instead.
                int category = BillingPeriodicityMapper.map(messageEnvelope.getEvent().getType());
                if (category == 0 || category == 1 || category == 2 || category == 3) {
                    processedMessage = ProcessedMessage.create(messageEnvelope);
                } else {
                    ExceptionFactory.logDebug("Filtering non-displayable message");
                    processedMessage = NullMessage.INSTANCE;
                }
                return processedMessage;
            case 18:
                return NoOpResult.INSTANCE;
            default:
                // Any other kind returns the object unchanged after a byte-array cast, so a
                // non-array input throws ClassCastException.
                return (byte[]) obj;
        }
    }

    @Override
    public final void logInstallationId(Object obj) {
        // The argument is cast to String; a null value is concatenated as the text "null".
        ExceptionFactory.logInfo("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public final NetworkResponse wrapRequest(NetworkRequest networkRequest) {
        return NetworkUsageListener.a(networkRequest);
    }

    @Override
    public final Object readFrom(JsonReader jsonReader) throws IOException {
        int i = this.kind;
        switch (i) {
            case 0:
                // The holder keeps decoded contents in primary and the filename in secondary; both
                // start null so that absent fields can be detected after the loop.
                TaggedHolder holder = new TaggedHolder(22, (Object) null);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    // Keys other than filename and contents are skipped so unknown fields do not
                    // break parsing; a repeated key overwrites the value read earlier.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Contents arrive as Base64 text decoded with flag 2, which is
                            // NO_WRAP; malformed input makes decode throw
                            // IllegalArgumentException.
                            byte[] contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            holder.primary = contents;
                        }
                    } else {
                        String filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                        holder.secondary = filename;
                    }
                }
                jsonReader.endObject();
                // Absent fields are collected so a single exception names all of them; an object
                // with neither key gives "Missing required properties: filename contents".
                String missing = "";
                if (((String) holder.secondary) == null) {
                    missing = " filename";
                }
                if (((byte[]) holder.primary) == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new NamedFile((String) holder.secondary, (byte[]) holder.primary);
            case 1:
            case 2:
                // Kinds 1 and 2 share the same entity reader.
                return Waiter.readEntity(jsonReader);
            case 3:
                ThreadBuilder threadBuilder = new ThreadBuilder(6);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String threadField = jsonReader.nextName();
                    threadField.getClass();
                    switch (threadField) {
                        case "frames":
                            // Frames are read as a list through a nested instance of kind 5, whose
                            // readFrom hands each element to the shared value reader.
                            threadBuilder.frames = Waiter.readList(jsonReader, new MultiCallback(5));
                            break;
                        case "name":
                            String threadName = jsonReader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            threadBuilder.name = threadName;
                            break;
                        case "importance":
                            // nextInt throws if importance is not an int-valued number, which
                            // aborts reading the whole thread object.
                            threadBuilder.importance = jsonReader.nextInt();
                            break;
                        default:
                            jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return threadBuilder.build();
            case 4:
                BinaryImageBuilder imageBuilder = new BinaryImageBuilder(15);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String imageField = jsonReader.nextName();
                    imageField.getClass();
                    switch (imageField) {
                        case "uuid":
                            // The uuid arrives Base64 encoded; its decoded bytes are turned into
                            // text using the repository's charset.
                            imageBuilder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), RegistrationRepository.charset);
                            break;
                        case "name":
                            String imageName = jsonReader.nextString();
                            if (imageName != null) {
                                imageBuilder.name = imageName;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "size":
                            // size and baseAddress are read as longs, so values beyond the int
                            // range are kept intact.
                            imageBuilder.size = jsonReader.nextLong();
                            break;
                        case "baseAddress":
                            imageBuilder.baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return imageBuilder.build();
            case 5:
                // Kind 5, used for each thread frame, and every unmatched kind read one value with
                // the same shared reader.
                return Waiter.readValue(jsonReader);
            default:
                return Waiter.readValue(jsonReader);
        }
    }

    @Override
    public final ConfigUpdateEvent createEmptyTask(Object obj) {
        // The argument is ignored; each call returns an already-completed task whose result is
        // null.
        return FontProviderHelper.completedTask(null);
    }

    @Override
    public final void reportError(Exception exc) {
        // Kind 23 routes the exception to one handler and every other kind routes it to a second
        // handler.
        switch (this.kind) {
            case 23:
                GoogleDeviceLocationProvider.i(exc);
                return;
            default:
                GoogleDeviceLocationProvider.h(exc);
                return;
        }
    }

    @Override
    public final void run(Expected expected) {
        // Kinds 26 and 27 each have their own telemetry handler, and all other kinds use a third.
        switch (this.kind) {
            case 26:
                MapTelemetryImpl.a(expected);
                return;
            case 27:
                MapTelemetryImpl.c(expected);
                return;
            default:
                MapTelemetryImpl.b(expected);
                return;
        }
    }

    @Override
    public final void setConfigEnd() {
        UserProfileApi api = UserProfileApi.INSTANCE;
    }

    @Override
    public final void run() {
        // Kinds 9 and 10 log which store finished writing; any other kind logs a generic cache
        // write message.
        switch (this.kind) {
            case 9:
                ExceptionFactory.logDebug("Impression store write success");
                return;
            case 10:
                ExceptionFactory.logDebug("Rate limiter client write success");
                return;
            default:
                ExceptionFactory.logDebug("Wrote to cache");
                return;
        }
    }
}
