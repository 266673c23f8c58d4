/*
 * ApiException for a malformed request, plus one shared ready-made instance with a fixed message.
 */
package unnamed;

/** Error for a malformed request. */
public final class BadRequestException extends ApiException {
    public BadRequestException(String detail) { super(detail); }

    public static final BadRequestException BAD_REQUEST =
            new BadRequestException("Bad request \u2014 check soul_id or body shape.");
}
