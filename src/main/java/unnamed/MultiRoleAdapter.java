/*
 * One class that plays several roles, chosen by the constructor used: an interpolator forwarding
 * to a LogDropBuilder, a JSON adapter backed by a Gson tree adapter, a protobuf field writer
 * around a ProtoWriter, and a binder call that sends a request through a Play services client.
 * Only accept branches on kind. The other methods cast delegate directly, so each works only with
 * the delegate type it casts to.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.nio.charset.Charset;

public final class MultiRoleAdapter implements Interpolator, PairConsumer, JsonTypeAdapter, ProtoFieldWriter, Executor2 {

    /**
     * Only accept reads this. A value of 7 sends a payload record, and any other value sends a
     * credential request.
     */
    public final int kind;

    /**
     * Role-specific target: an ImeVisibilityController or SharedBuffer for kind 0, a
     * LogDropBuilder for kind 4, a ProtoPayload for kind 7, a ProtoWriter for kind 9, or whatever
     * the generic constructor receives.
     */
    public final Object delegate;

    public MultiRoleAdapter(int i2, Object obj) {
        this.kind = i2;
        this.delegate = obj;
    }

    public Object deserialize(JsonNode jsonNode, Class cls) {
        return ((TreeTypeAdapter) this.delegate).c_2.b(jsonNode, cls);
    }

    /**
     * A null value maps to JsonNull without touching Gson. Otherwise the object and its runtime
     * class go to Gson with a fresh JsonTreeWriter, and the tree that writer collected is
     * returned.
     */
    public JsonNode serialize(Object obj) {
        com.google.gson.a gson = ((TreeTypeAdapter) this.delegate).c_2;
        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        Class cls = obj.getClass();
        JsonTreeWriter treeWriter = new JsonTreeWriter();
        gson.h(obj, cls, treeWriter);
        return treeWriter.get();
    }

    public void writeMessage(int i2, Object obj, ProtoSerializer protoSerializer) throws ProtoSerializationException {
        ProtoMessage message = (ProtoMessage) obj;
        ProtoWriter protoWriter = (ProtoWriter) this.delegate;
        // Writes the tag for a length-delimited field, (field << 3) | 2, then the message size, so
        // the bytes serialize writes must match size(). For example, field 3 gives tag 26.
        protoWriter.writeVarint(i2 << 3 | 2);
        protoWriter.writeVarint(message.size(protoSerializer));
        protoSerializer.serialize(message, protoWriter.output);
    }

    public void writeGroup(int i2, Object obj, ProtoSerializer protoSerializer) throws ProtoSerializationException {
        ProtoMessage protoMessage = (ProtoMessage) obj;
        ProtoWriter protoWriter = (ProtoWriter) this.delegate;
        // Brackets the message with start-group (wire type 3) and end-group (wire type 4) tags for
        // the same field number, with no length prefix.
        protoWriter.writeTag(i2, 3);
        protoSerializer.serialize(protoMessage, protoWriter.output);
        protoWriter.writeTag(i2, 4);
    }

    @Override // unnamed.Interpolator
    public TimeValue interpolateLoop(long step, TimeValue seedY, TimeValue seedYVelocity, TimeValue timeOffset) {
        return ((LogDropBuilder) this.delegate).interpolateLoop(step, seedY, seedYVelocity, timeOffset);
    }

    @Override // unnamed.Interpolator
    public long durationOf(TimeValue seedY, TimeValue seedYVelocity, TimeValue timeOffset) {
        return ((LogDropBuilder) this.delegate).durationOf(seedY, seedYVelocity, timeOffset);
    }

    /**
     * Always reports unfinished. getClass only makes a null delegate throw.
     */
    @Override // unnamed.Interpolator
    public boolean isFinished() {
        ((LogDropBuilder) this.delegate).getClass();
        return false;
    }

    @Override // unnamed.Interpolator
    public TimeValue interpolate(long step, TimeValue seedY, TimeValue seedYVelocity, TimeValue timeOffset) {
        return ((LogDropBuilder) this.delegate).interpolate(step, seedY, seedYVelocity, timeOffset);
    }

    @Override // unnamed.Interpolator
    public TimeValue interpolateFrom(TimeValue seedY, TimeValue initialVy, TimeValue seedYVelocity) {
        return ((LogDropBuilder) this.delegate).interpolateFrom(seedY, initialVy, seedYVelocity);
    }

    public MultiRoleAdapter(float f, float f2, TimeValue pt) {
        this.kind = 4;
        int[] iArr = IntArrays.EMPTY;
        // A non-null pt selects the VelocityTracker motion, which also takes pt. Otherwise only
        // the two floats are used.
        Motion motion = pt != null ? new VelocityTracker(f, f2, pt) : new ViewModelProvider(f, f2);
        this.delegate = new LogDropBuilder(motion);
    }

    public MultiRoleAdapter(View view) {
        this.kind = 0;
        // On API 30 and above the view is also stored as the controller's anchorView. Older
        // versions use a SharedBuffer instead.
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityController controller = new ImeVisibilityController(28, view);
            controller.anchorView = view;
            this.delegate = controller;
        } else {
            this.delegate = new SharedBuffer(28, view);
        }
    }

    @Override // unnamed.Executor2
    public final void accept(Object obj, Object obj2) {
        try {
            int i2 = this.kind;
            Object obj3 = this.delegate;
            switch (i2) {
                case 7:
                    com.google.android.gms.common.internal.a eligibilityClient = (EligibilityClient) obj;
                    TaskSource taskSource = (TaskSource) obj2;
                    TaskCallback taskCallback2 = new TaskCallback(taskSource, 0);
                    ProtoStub iInterface = (ProtoStubImpl) eligibilityClient.q();
                    ProtoPayload payload = (ProtoPayload) obj3;
                    // The kind 7 parcel holds the callback binder first, then the payload record,
                    // and is sent as transaction 1.
                    Parcel parcelObtain = iInterface.obtainParcel();
                    int i3 = ProtoCodec.FLAGS;
                    parcelObtain.writeStrongBinder(taskCallback2);
                    ProtoCodec.writeRecord(parcelObtain, payload);
                    iInterface.transact(parcelObtain, 1);
                    return;
                default:
                    TaskSource taskSource2 = (TaskSource) obj2;
                    GetCredentialRequest getCredentialRequest = (GetCredentialRequest) obj3;
                    com.google.android.gms.common.internal.a credentialClient = (IdentityCredentialClient) obj;
                    TaskCallbackAdapter callbackAdapter = new TaskCallbackAdapter(taskSource2);
                    ServiceInterface serviceInterface = (ServiceInterface) credentialClient.q();
                    CredentialOptions options = new CredentialOptions(-1, -1, 0, true);
                    CredentialRequestParcel requestParcel = new CredentialRequestParcel(options);
                    ServiceStub serviceStub = (ServiceStub) serviceInterface;
                    Parcel parcelObtain2 = Parcel.obtain();
                    // The parcel carries, in this order, the interface token, the callback binder,
                    // the GetCredentialRequest and a request parcel built from fixed options.
                    parcelObtain2.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int i4 = ParcelWriter.FLAGS;
                    parcelObtain2.writeStrongBinder(callbackAdapter);
                    ParcelWriter.writeParcelable(parcelObtain2, getCredentialRequest);
                    ParcelWriter.writeParcelable(parcelObtain2, requestParcel);
                    Parcel parcelObtain3 = Parcel.obtain();
                    try {
                        // A synchronous call with flags 0. readException rethrows an exception
                        // reported by the remote side, and both parcels are recycled in finally
                        // whether or not it throws.
                        serviceStub.remote.transact(1, parcelObtain2, parcelObtain3, 0);
                        parcelObtain3.readException();
                    } finally {
                        parcelObtain2.recycle();
                        parcelObtain3.recycle();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MultiRoleAdapter(ProtoSpec spec, ProtoPayload payload) {
        this.kind = 7;
        this.delegate = payload;
    }

    public MultiRoleAdapter(ProtoWriter writer) {
        this.kind = 9;
        Charset charset = ProtoCharsets.UTF8;
        this.delegate = writer;
        // Points the writer's output back at this adapter. While output keeps that value,
        // writeMessage and writeGroup hand this adapter to the nested serialize call.
        writer.output = this;
    }

    // Rethrows checked binder exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
