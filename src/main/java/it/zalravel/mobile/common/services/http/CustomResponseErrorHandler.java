/*
 * Replaces Spring's default error handling with a handler that does nothing, so a response the
 * inherited check flags as an error is returned to the caller instead of raising an exception.
 */
package it.zalravel.mobile.common.services.http;

import java.io.IOException;

import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;

public class CustomResponseErrorHandler extends DefaultResponseErrorHandler {

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
    }

    private String extractHeader(ClientHttpResponse response, String name) {
        String value = "";

        return value;
    }
}
