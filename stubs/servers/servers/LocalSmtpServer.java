/*
 * Stand-in for the SMTP server the app mails its logs through (Tencent's enterprise mail): a local
 * SMTP server, served by GreenMail, on a free port of the loopback address, with one account (user
 * name and address alike, and its password). It keeps every mail that arrives.
 */
package servers;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.InetAddress;

import javax.mail.internet.MimeMessage;

public class LocalSmtpServer {
    private final GreenMail greenMail;

    public LocalSmtpServer(String user, String password) {
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        greenMail = new GreenMail(new ServerSetup(0, loopback, ServerSetup.PROTOCOL_SMTP).dynamicPort());
        greenMail.setUser(user, user, password);
        greenMail.start();
    }

    public String host() {
        return greenMail.getSmtp().getBindTo();
    }

    public int port() {
        return greenMail.getSmtp().getPort();
    }

    /**
     * The mails that arrived (a copy for each recipient), once count mails have come in or
     * timeoutMillis have passed.
     */
    public MimeMessage[] received(int count, long timeoutMillis) {
        greenMail.waitForIncomingEmail(timeoutMillis, count);
        return greenMail.getReceivedMessages();
    }

    public void stop() {
        greenMail.stop();
    }
}
