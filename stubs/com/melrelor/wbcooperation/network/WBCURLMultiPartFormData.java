// Stand-in for the pay-later partner SDK (not served by any registry): the parts of a multipart upload.
package com.melrelor.wbcooperation.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WBCURLMultiPartFormData {
    public final List<WBCURLBodyPart> bodyParts = new ArrayList<>();

    /** One part: its headers, its body (a file, an image or text) and its content type. */
    public class WBCURLBodyPart {
        public Map<String, String> headers;
        public Object body;
        public String contentType;
    }
}
