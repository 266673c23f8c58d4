/*
 * Holds a response code, flags and a debug message, and renders the code by name.
 */
package unnamed;

public final class ResponseBuilder {
    public int responseCode;
    public int flags;
    public String debugMessage;

    /**
     * Builds a fresh ResponseData with status 0 and an empty message, independent of any builder
     * fields.
     */
    public static ResponseData create() {
        ResponseData responseData = new ResponseData(0);
        responseData.statusCode = 0;
        responseData.message = "";
        return responseData;
    }

    @Override
    public final String toString() {
        int i = this.responseCode;
        int version = ResponseCodes.VERSION;
        ResponseCodeMap codes = ResponseCode.codes;
        Integer key = i;
        // Codes absent from the map print as RESPONSE_CODE_UNSPECIFIED.
        return HashUtils2.concat("Response Code: ",
                (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key)).toString(),
                ", Debug Message: ", this.debugMessage);
    }
}
