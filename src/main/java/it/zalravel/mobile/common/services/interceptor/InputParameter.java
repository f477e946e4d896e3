/*
 * Describes one outgoing request: an Android Context, HTTP method, URL, headers and input object.
 * All fields are set in the constructor. Only input has a setter, so the payload can be swapped
 * after creation while the rest stays fixed.
 */
package it.zalravel.mobile.common.services.interceptor;

import android.content.Context;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class InputParameter {

  private Context context;
  private Object input;
  private String url;
  private HttpMethod httpMethod;
  private HttpHeaders headers;


  /**
   * The argument order (method, url) differs from the field order, so callers must pass the method
   * before the URL.
   */
  public InputParameter(Context context, HttpMethod httpMethod, String url,
      HttpHeaders headers, Object input) {
    super();
    this.context = context;
    this.httpMethod = httpMethod;
    this.url = url;
    this.headers = headers;
    this.input = input;
  }

  public Context getContext() {
    return context;
  }

  public HttpMethod getHttpMethod() {
    return this.httpMethod;
  }

  public String getUrl() {
    return this.url;
  }

  /**
   * Returns the stored headers object itself, so changes made through it show up in this
   * parameter.
   */
  public HttpHeaders getHeaders() {
    return this.headers;
  }

  public Object getInput() {
    return input;
  }

  public void setInput(Object input) {
    this.input = input;
  }

}
