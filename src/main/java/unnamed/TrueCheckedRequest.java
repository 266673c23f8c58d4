/*
 * A request whose isChecked always returns true; the constructor just passes owner and metadata on
 * to RequestBase.
 */
package unnamed;

public final class TrueCheckedRequest extends RequestBase {
    @Override
    public final boolean isChecked() {
        return true;
    }

    public TrueCheckedRequest(RequestOwner requestOwner, RequestMeta requestMeta) {
        super(requestOwner, requestMeta);
    }
}
