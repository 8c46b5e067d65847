/*
 * Each connection is served on its own thread by a daemon accept loop, which ends when close()
 * shuts the server socket; the first checksummed GGA is kept for getGGA().
 */
package kr.co.belteza.SmartTopo.stubs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Base64;

/**
 * Stand-in for an NTRIP caster, the correction server (a VRS network such as a national one) whose
 * address a surveyor enters on the VRS screen. It speaks NTRIP 1.0 on 127.0.0.1: a request for its
 * one mount point with the right Basic credentials gets "ICY 200 OK", then, once a GGA with a
 * valid checksum has come in, the blocks of correction bytes it was given, one a second as a caster
 * sends each epoch; wrong credentials get "401 Unauthorized"; any other request gets the source
 * table, which lists the mount point.
 */
public class NtripCaster implements Closeable {
	private final ServerSocket server;
	private final String mountPoint, credentials;
	private final byte[][] epochs;
	private volatile String gga;

	public NtripCaster(String mountPoint, String user, String password, byte[]... epochs) throws IOException {
		this.mountPoint = mountPoint;
		this.credentials = Base64.getEncoder().encodeToString((user + ":" + password).getBytes());
		this.epochs = epochs;
		server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						final Socket client = server.accept();
						new Thread(new Runnable() {
							@Override
							public void run() {
								serve(client);
							}
						}).start();
					}
				} catch (IOException e) {
					// closed
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The GGA a client sent on the mount point, or null. */
	public String getGGA() {
		return gga;
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket client) {
		try {
			InputStream in = client.getInputStream();
			OutputStream out = client.getOutputStream();
			String request = readLine(in);
			boolean authorized = false;
			for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in))
				if (header.equals("Authorization: Basic " + credentials))
					authorized = true;
			String[] parts = request == null ? new String[0] : request.split(" ");
			if (parts.length == 3 && parts[1].equals("/" + mountPoint)) {
				if (!authorized) {
					out.write("HTTP/1.0 401 Unauthorized\r\n\r\n".getBytes());
				} else {
					out.write("ICY 200 OK\r\n".getBytes());
					out.flush();
					for (String line = readLine(in); line != null; line = readLine(in)) {
						// The gga field is shared by every connection, so only the first valid GGA
						// in the caster's life releases the blocks, and they are sent just once; a
						// real caster keeps streaming while the client stays connected.
						if (gga == null && isGGA(line)) {
							gga = line;
							for (int i = 0; i < epochs.length; i++) {
								if (i > 0)
									Thread.sleep(1000);
								out.write(epochs[i]);
								out.flush();
							}
						}
					}
				}
			} else {
				String table = "STR;" + mountPoint + ";Local;RTCM 3.2;1004(1),1012(1);2;GPS+GLO;LOCAL;KOR;37.50;127.00;1;0;stub;none;B;N;9600;\r\n"
						+ "ENDSOURCETABLE\r\n";
				out.write(("SOURCETABLE 200 OK\r\nServer: NTRIP stub caster\r\nDate: -\r\nContent-Type: text/plain\r\n"
						+ "Content-Length: " + table.length() + "\r\n\r\n" + table).getBytes());
			}
			out.flush();
			client.close();
		} catch (IOException | InterruptedException e) {
			// the client went away
		}
	}

	private static boolean isGGA(String line) {
		int star = line.indexOf('*');
		if (!line.startsWith("$") || star < 6 || line.length() < star + 3 || !line.substring(3, 6).equals("GGA"))
			return false;
		int sum = 0;
		for (int i = 1; i < star; i++)
			sum ^= line.charAt(i);
		return String.format("%02X", sum).equalsIgnoreCase(line.substring(star + 1, star + 3));
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n')
			line.write(c);
		if (c < 0 && line.size() == 0)
			return null;
		return line.toString().trim();
	}
}
