/*
 * Stand-in for the game server's WebSocket push end: takes the client's handshake text
 * ("timestamp&sign&username") and pushes login credentials ("user|secret|type") to the
 * clients that sent one.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class SocketEnd extends WebSocketServer {

	private final CountDownLatch started = new CountDownLatch(1);
	private final Map<WebSocket, String> users = new ConcurrentHashMap<WebSocket, String>();
	private final List<String> handshakes = Collections.synchronizedList(new ArrayList<String>());
	private volatile Exception failure;

	SocketEnd() {
		super(new InetSocketAddress("127.0.0.1", 0), Collections.<Draft>singletonList(new Draft_17()));
	}

	void startAndWait() {
		start();
		try {
			if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
				throw new IllegalStateException("socket end did not start", failure);
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	int boundPort() {
		return getPort();
	}

	List<String> handshakes() {
		return new ArrayList<String>(handshakes);
	}

	int push(String message) {
		int n = 0;
		for (WebSocket c : users.keySet()) {
			if (c.isOpen()) {
				c.send(message);
				n++;
			}
		}
		return n;
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		String[] parts = message.split("&", -1);
		if (parts.length == 3) {
			handshakes.add(message);
			users.put(conn, parts[2]);
		} else {
			conn.close(1008, "bad handshake");
		}
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		users.remove(conn);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		if (conn == null) {
			failure = ex;
			started.countDown();
		}
	}
}
