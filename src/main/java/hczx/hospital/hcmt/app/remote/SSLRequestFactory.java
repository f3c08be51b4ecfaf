/*
 * Supplies connections through Spring's simple factory, and HTTPS connections get a socket factory
 * from a TLS SSLContext built by init. Before init runs, the field is null and HTTPS connections
 * keep their default socket factory.
 */
package hczx.hospital.hcmt.app.remote;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.androidannotations.annotations.EBean;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Request factory whose HTTPS connections use a TLS socket factory made by init.
 */
@EBean
public class SSLRequestFactory extends SimpleClientHttpRequestFactory {
    private SSLSocketFactory mSocketFactory;

    void init() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments select the default key managers, trust managers and random source.
            context.init(null, null, null);
            mSocketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Turns the checked failure into an unchecked one, and the socket factory then stays
            // null.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
        super.prepareConnection(connection, httpMethod);
        if (mSocketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(mSocketFactory);
        }
    }
}
