/*
 * Runs one REST call on a pool thread and delivers the outcome to a ServiceResponseHandler on the
 * main thread. call() sends the request through one RestTemplate shared by every task. A 200 body
 * is then turned into the output type in notifySuccess; any other status gets an ErrorBean built
 * from the status and body, which goes to notifyFailure. Both notify methods post to the main
 * Looper and, when a ServiceInterceptor is set, let it rewrite the result through postExecute
 * before the listener sees it. Headers are built lazily, so the input must be set before the first
 * getHttpHeaders call.
 */
package it.zalravel.mobile.common.services;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import it.zalravel.mobile.common.services.http.CustomResponseErrorHandler;
import it.zalravel.mobile.common.services.http.HttpRequestInterceptor;
import it.zalravel.mobile.common.services.interceptor.InterceptorCallBack;
import it.zalravel.mobile.common.services.interceptor.InterceptorPostExecuteContext;
import it.zalravel.mobile.common.services.interceptor.OutputParameter;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.services.output.PlanOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.springframework.http.converter.json.GsonHttpMessageConverter;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import unnamed.PropertiesAppConfig;
import unnamed.R;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.MediaType;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class GenericServiceTask<I, O> implements Callable<Void> {

    public static final String PERFORMANCE_TAG = "PerformanceTag";
    private static final String TAG = GenericServiceTask.class.getName();

    /**
     * API level compared with Build.VERSION.SDK_INT. Only devices above it get the extra
     * Connection header in createHttpHeaders.
     */
    private static final int JELLY_BEAN_MR1_VERSION_CODES = 17;

    private Context context;
    private Class<O> type;
    private I input;
    private ServiceInterceptor serviceInterceptor;
    /**
     * Header values given as a map, merged into the built headers by createHttpHeaders.
     */
    private Map<String, String> headerParameter;
    private HttpHeaders headers;
    private String url;

    /**
     * Used in milliseconds for both the connect and the read timeout. A connect or read that
     * stalls ends after 60 seconds in the missing-connection error of call().
     */
    private static final int DEFAULT_TIMEOUT = 60000;

    /**
     * Static: one interceptor and one RestTemplate serve every task and every pool thread, so
     * changes here affect all calls.
     */
    private static ClientHttpRequestInterceptor interceptor = new HttpRequestInterceptor();
    private static RestTemplate restTemplate = new RestTemplate();

    static {
        // Runs once when the class loads. The converters are appended after the ones RestTemplate
        // registers by default, so the defaults are tried first.
        restTemplate.setInterceptors(Arrays.asList(interceptor));
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new ByteArrayHttpMessageConverter());
        restTemplate.setErrorHandler(new CustomResponseErrorHandler());
        restTemplate.setRequestFactory(new CustomClientHttpRequestFactory());
    }

    /**
     * Request factory that gives every connection the 60-second timeouts and a
     * close-after-response header.
     */
    public static class CustomClientHttpRequestFactory extends SimpleClientHttpRequestFactory {
        public CustomClientHttpRequestFactory() {
            setReadTimeout(DEFAULT_TIMEOUT);
            setConnectTimeout(DEFAULT_TIMEOUT);
        }

        @Override
        protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
            super.prepareConnection(connection, httpMethod);
            // Asks the server to close the connection after the response, so the connection is not
            // kept for the next request.
            connection.setRequestProperty("Connection", "close");
        }
    }

    private ServiceResponseHandler<O> listener;
    /**
     * Stays GET only until the constructor calls setMethod, which every constructor does.
     */
    private HttpMethod method = HttpMethod.GET;
    /**
     * Read by ThreadPoolService to order queued tasks; lower values run first.
     */
    private int priority;

    /**
     * Ready-made HttpHeaders are stored as they are. createHttpHeaders therefore never runs for
     * this task, and no Accept or Content-Type header is added.
     */
    public GenericServiceTask(Context context, HttpMethod method, String url, HttpHeaders headers, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor)  {
        setUrl(url);
        setMethod(method);
        this.headers = headers;
        setType(type);
        setContext(context);
        setListener(listener);
        setPriority(priority);
        this.serviceInterceptor = interceptor;
    }

    /**
     * Header values from a map are kept in headerParameter and merged into the headers that
     * getHttpHeaders builds on first use.
     */
    public GenericServiceTask(Context context, HttpMethod method, String url, Map<String, String> headers, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
        setUrl(url);
        setMethod(method);
        setHeader(headers);
        setType(type);
        setContext(context);
        setListener(listener);
        setPriority(priority);
        this.serviceInterceptor = interceptor;
    }

    public GenericServiceTask(Context context, HttpMethod method, String url, Map<String, String> headers, I input, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
        // The input is set after the chained constructor. That still comes before header building,
        // which happens only on the first getHttpHeaders call.
        this(context, method, url, headers, type, listener, priority, interceptor);

        setInput(input);
    }

    public GenericServiceTask(Context context, HttpMethod method, String url, HttpHeaders headers, I input, Class<O> type, ServiceResponseHandler<O> listener, int priority, ServiceInterceptor interceptor) {
        this(context, method, url, headers, type, listener, priority, interceptor);

        setInput(input);
    }

    /**
     * Always returns null; outcomes are reported only through the listener.
     */
    public Void call() throws Exception {
        // Lowers the pool thread's priority so the network work competes less with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            // With no listener there is nobody to notify, so the request is not sent at all.
            if (listener == null) {
                return null;
            }
            boolean isConnectionException = false;
            ErrorBean errorBean = null;
            Long startTime = null;
            ResponseEntity<?> response = null;
            try {
                // Outside the prd environment the input is logged and timing starts. A null
                // environment throws here and ends in the outer catch as a generic error.
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase(Locale.getDefault()))) {
                    Log.d(TAG, "service input: " + CommonUtils.getGsonParser().toJson(input));
                    startTime = System.nanoTime();
                    Log.d(PERFORMANCE_TAG, getUrl() + " start time");
                }
                // byte[] outputs are read raw. Every other type is first read as a String and
                // converted later in notifySuccess.
                response = restTemplate.exchange(getUrl(), method, obtainHttpEntity(), (Class<?>) (type.getName().equals(byte[].class.getName()) ? type : String.class));
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase(Locale.getDefault()))) {
                    long endTime = System.nanoTime();
                    // Converts nanoseconds to rounded milliseconds: 1,499,600 ns gives 1.4996,
                    // which rounds to 1 ms.
                    long timeInMs = Math.round((endTime - startTime) / 1000000d);
                    Log.d(PERFORMANCE_TAG, getUrl() + " invocation time in ms: " + timeInMs);
                }
                Log.d(TAG, "response status: " + response.getStatusCode().value());
                if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase(Locale.getDefault()))) {
                    Log.d(TAG, "response body: " + response.getBody());
                    Log.d(TAG, "response headers: " + response.getHeaders());
                }
            } catch (Exception e) {
                errorBean = new ErrorBean();
                errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_missing_connection));
                isConnectionException = true;
            }
            // Only status 200 counts as success; 201 or 204, for example, go to the error branch.
            if (response != null && response.getStatusCode().value() == HttpStatus.OK.value()) {
                notifySuccess(response.getBody());
            } else {
                if (!isConnectionException) {
                    try {
                        // The error body is read as ErrorBean JSON. A null or empty body leaves
                        // the body or errorBean null, and the resulting NullPointerException is
                        // caught below.
                        errorBean = new Gson().fromJson(response.getBody().toString(), ErrorBean.class);
                        // For 4xx and 5xx, an empty description becomes the internal-error text
                        // and the status is then appended. For example, status 500 with no code
                        // adds (500) on a new line and sets code 500; status 500 with code E1 adds
                        // (500 E1).
                        if (response.getStatusCode().value() >= 400 && response.getStatusCode().value() < 600) {
                            if (errorBean.getWarningDescription() == null || errorBean.getWarningDescription().isEmpty()) {
                                errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_internal));
                            }
                            if (errorBean.getErrorCodeShort() == null || errorBean.getErrorCodeShort().isEmpty()) {
                                errorBean.setWarningDescription(errorBean.getWarningDescription() + "\n(" + response.getStatusCode().value() + ")");
                                errorBean.setErrorCodeShort("" + response.getStatusCode().value());
                            } else {
                                // Codes starting with N keep the description with no suffix.
                                if (!errorBean.getErrorCodeShort().startsWith("N")) {
                                    errorBean.setWarningDescription(errorBean.getWarningDescription() + "\n(" + response.getStatusCode().value() + " " + errorBean.getErrorCodeShort() + ")");
                                } else {
                                    errorBean.setWarningDescription(errorBean.getWarningDescription());
                                }
                            }
                        } else {
                            // Other non-200 statuses, such as 3xx, get the generic text when the
                            // body has no description.
                            if (errorBean.getWarningDescription() == null || errorBean.getWarningDescription().isEmpty()) {
                                errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_generic));
                            }
                            if (errorBean.getErrorCodeShort() == null || errorBean.getErrorCodeShort().isEmpty()) {
                                errorBean.setErrorCodeShort("" + response.getStatusCode().value());
                                errorBean.setWarningDescription(errorBean.getWarningDescription() + "\n(" + response.getStatusCode().value() + ")");
                            } else {
                                try {
                                    int errorCode = Integer.parseInt(errorBean.getErrorCodeShort());
                                    // Codes from -4000 to -998 inclusive replace the description
                                    // with the missing-connection text; others are appended. For
                                    // example, status 302 with code -500 adds (302 -500), while
                                    // code -1000 gives the missing-connection text.
                                    if (errorCode > -998 || errorCode < -4000) {
                                        errorBean.setWarningDescription(errorBean.getWarningDescription() + "\n(" + response.getStatusCode().value() + " " + errorCode + ")");
                                    } else {
                                        errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_missing_connection));
                                    }
                                } catch (NumberFormatException ex) {
                                    // A non-numeric code is only logged; the description stays as
                                    // the body gave it.
                                    Log.i(TAG, "Cannot parse received errorCodeShort (" + errorBean.getErrorCodeShort() + ")");
                                }
                            }
                        }
                    } catch (final JsonParseException | NullPointerException | ClassCastException ex) {
                        // Unparsable JSON, a null body or a non-String body end here, and the
                        // error is rebuilt from the status alone.
                        errorBean = handleExceptionInParsingServiceError(response);
                    }
                }
                // Reached for connection errors and for every non-200 response.
                notifyFailure(errorBean);
            }
        } catch (Exception e) {
            // Any other failure, including one thrown while building the error above, yields the
            // generic error text.
            ErrorBean errorBean = new ErrorBean();
            errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_generic));
            notifyFailure(errorBean);
        }
        return null;
    }

    protected ServiceInterceptor getServiceInterceptor() {
        return this.serviceInterceptor;
    }

    /**
     * Accept is always JSON. Content-Type JSON and, above API 17, Connection Close are set only
     * when there is an input. Entries from headerParameter are applied last with setAll, so a map
     * entry for Accept replaces the JSON default.
     */
    protected HttpHeaders createHttpHeaders() {
        headers = new HttpHeaders();
        List<MediaType> acceptableMediaTypes = Arrays.asList(MediaType.APPLICATION_JSON);
        headers.setAccept(acceptableMediaTypes);
        if (this.input != null) {
            headers.setContentType(MediaType.APPLICATION_JSON);
            if (Build.VERSION.SDK_INT > JELLY_BEAN_MR1_VERSION_CODES) {
                headers.set("Connection", "Close");
            }
        }
        if (this.headerParameter != null && this.headerParameter.size() > 0) {
            headers.setAll(this.headerParameter);
        }
        return headers;
    }

    protected HttpHeaders getHttpHeaders() {
        // Built on first use and then cached. ThreadPoolService calls this before the task runs,
        // so the headers are fixed from the input the task has at that moment.
        if (headers == null) {
            headers = createHttpHeaders();
        }
        return headers;
    }

    private HttpEntity<I> obtainHttpEntity() {
        // The input becomes the request body; a null input gives an entity with no body.
        return new HttpEntity<I>(this.input, getHttpHeaders());
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Class<O> getType() {
        return type;
    }

    public void setType(Class<O> type) {
        this.type = type;
    }

    /**
     * Returns the input; ThreadPoolService passes it to the interceptor as the body.
     */
    public Object getBody() {
        return this.input;
    }

    public void setInput(I input) {
        this.input = input;
    }

    public void setHeader(Map<String, String> headerParameter) {
        if (headerParameter != null) {
            // only header names are logged, the values may carry credentials
            Log.d(TAG, "HEADER:" + headerParameter.keySet().toString());
        } else {
            Log.d(TAG, "HEADER: NULL");
        }
        this.headerParameter = headerParameter;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        if (url != null) {
            Log.d(TAG, "URL:" + url);
        } else {
            Log.d(TAG, "URL: NULL");
        }
        this.url = url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    private void setListener(ServiceResponseHandler<O> listener) {
        this.listener = listener;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Builds an ErrorBean from the status alone, using the status number as the code. For example,
     * 404 gives code 404 with the internal-error text, while 302 gives code 302 with the generic
     * text.
     */
    private ErrorBean handleExceptionInParsingServiceError(ResponseEntity<?> response) {
        ErrorBean errorBean = new ErrorBean();
        errorBean.setErrorCodeShort("" + response.getStatusCode().value());
        if (response.getStatusCode().value() >= 400 && response.getStatusCode().value() < 600) {
            errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_internal));
        } else {
            errorBean.setWarningDescription(context.getResources().getString(R.string.servizio_error_generic));
        }
        return errorBean;
    }

    private void notifyFailure(final ErrorBean errorBean) {
        // Posted to the main Looper, so the listener runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With an interceptor, the listener is called only from executeProceed, and the
                // interceptor may replace the output. An output that is no longer an ErrorBean
                // goes to the data overload.
                if (GenericServiceTask.this.serviceInterceptor != null) {
                    final OutputParameter outputParameter = new OutputParameter(GenericServiceTask.this.context, method, url, headers, input, type, listener, errorBean, priority, GenericServiceTask.this.serviceInterceptor);
                    GenericServiceTask.this.serviceInterceptor.postExecute(new InterceptorPostExecuteContext(outputParameter, new InterceptorCallBack() {
                        @Override
                        public void executeProceed() {

                            if (outputParameter.getOutput() instanceof ErrorBean) {
                                listener.onPostExecute((ErrorBean) outputParameter.getOutput());
                            } else {
                                listener.onPostExecute((O) outputParameter.getOutput());
                            }
                        }
                    }));
                } else {
                    listener.onPostExecute(errorBean);
                }
            }
        });
    }

    private void notifySuccess(final Object body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Conversion runs inside the posted runnable, so the JSON parsing happens on the
                // main thread.
                Object result = null;
                try {
                    // byte[] bodies pass through unchanged, and Void outputs yield null.
                    if (type.getName().equals(byte[].class.getName())) {
                        result = body;
                    } else if (type.getName().equals(Void.class.getName())) {
                        result = null;
                    } else if (Arrays.asList(type.getInterfaces()).contains(PlanOutput.class)) {
                        result = CommonUtils.getGsonParser().fromJson((String) body, type);
                    } else {
                        // A body without "data" makes responseNode null and ends in the catch,
                        // which sends an empty ErrorBean as the result.
                        JsonElement responseNode = new JsonParser().parse((String) body).getAsJsonObject().get("data");
                        // A JSON null data member yields a null result. String outputs take data
                        // as a string; other types parse it as an object, so a data array ends in
                        // the catch.
                        if (responseNode.isJsonNull()) {
                            result = null;
                        } else if (String.class.getName().equals(type.getName())) {
                            result = responseNode.getAsString();
                        } else {
                            result = CommonUtils.getGsonParser().fromJson(responseNode.getAsJsonObject(), type);
                        }
                    }
                } catch (Throwable t) {
                    Log.i(TAG, "Error while deserializing json", t);
                    // The ErrorBean goes through the success path; without an interceptor it
                    // reaches the error overload.
                    result = new ErrorBean();
                }

                // The same interceptor hand-off as in notifyFailure, with the converted result as
                // the output.
                if (GenericServiceTask.this.serviceInterceptor != null) {
                    final OutputParameter outputParameter = new OutputParameter(GenericServiceTask.this.context, method, url, headers, input, type, listener, result, priority, GenericServiceTask.this.serviceInterceptor);
                    GenericServiceTask.this.serviceInterceptor.postExecute(new InterceptorPostExecuteContext(outputParameter, new InterceptorCallBack() {
                        @Override
                        public void executeProceed() {

                            if (outputParameter.getOutput() instanceof ErrorBean) {
                                listener.onPostExecute((ErrorBean) outputParameter.getOutput());
                            } else {
                                listener.onPostExecute((O) outputParameter.getOutput());
                            }
                        }
                    }));
                } else if (result instanceof ErrorBean) {
                    listener.onPostExecute((ErrorBean) result);
                } else {
                    listener.onPostExecute((O) result);
                }
            }
        });
    }
}
