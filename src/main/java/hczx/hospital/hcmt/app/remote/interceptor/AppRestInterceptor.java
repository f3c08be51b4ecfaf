/*
 * Wraps each response so it carries the task it answers: the DataCallWrapper that TaskHelper.run
 * stored in CallbackRestTemplate's thread-local for the current thread. Code that later sees the
 * response can cast it to InfoClientHttpResponse and read that task with getCallback. Every other
 * method passes straight through to the wrapped response.
 */
package hczx.hospital.hcmt.app.remote.interceptor;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.remote.TaskHelper;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Tags every response with the task it answers, so the response error handler can tell whose
 * call failed.
 */
public class AppRestInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // The task is read on the thread running the request. On a thread where no task was set,
        // or after TaskHelper.done removed it, the wrapper carries null.
        return new InfoClientHttpResponse(execution.execute(request, body), TaskHelper.CallbackRestTemplate.getCallback());
    }

    /**
     * A response together with the task it answers.
     */
    public static class InfoClientHttpResponse implements ClientHttpResponse {
        private final ClientHttpResponse mResponse;
        private final DataCallWrapper mCallback;

        /**
         * Accepts a null callback, in which case getCallback returns null, so readers must check
         * it.
         */
        InfoClientHttpResponse(ClientHttpResponse response, DataCallWrapper callback) {
            mResponse = response;
            mCallback = callback;
        }

        public DataCallWrapper getCallback() {
            return mCallback;
        }

        @Override
        public HttpStatus getStatusCode() throws IOException {
            return mResponse.getStatusCode();
        }

        @Override
        public int getRawStatusCode() throws IOException {
            return mResponse.getRawStatusCode();
        }

        @Override
        public String getStatusText() throws IOException {
            return mResponse.getStatusText();
        }

        /**
         * Closing the wrapper closes the wrapped response.
         */
        @Override
        public void close() {
            mResponse.close();
        }

        @Override
        public InputStream getBody() throws IOException {
            return mResponse.getBody();
        }

        @Override
        public HttpHeaders getHeaders() {
            return mResponse.getHeaders();
        }
    }
}
