package adsmanager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ads manager server (a game's server that can't be had here): an HTTP server on
 * loopback that answers GET /adsManager/servlet/getAdsRamData?game=PACKAGE with the line that its
 * data file gives that game ("PACKAGE=line" lines, as games.txt beside this file), and with nothing
 * for a game the file doesn't name.
 * Start: java -cp target/classes adsmanager.AdsManagerServer PORT stubs/adsmanager/games.txt
 */
public class AdsManagerServer {

	public static HttpServer start(int port,Path data) throws IOException {
		HttpServer server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),port),0);
		server.createContext("/adsManager/servlet/getAdsRamData",exchange->{
			String query="&"+exchange.getRequestURI().getQuery()+"&";
			String answer="";
			for(String line:Files.readAllLines(data)){
				int eq=line.indexOf('=');
				if(eq>0&&query.contains("&game="+line.substring(0,eq)+"&"))
					answer=line.substring(eq+1);
			}
			byte[] body=answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200,body.length>0?body.length:-1);
			try(OutputStream out=exchange.getResponseBody()){
				out.write(body);
			}
		});
		server.start();
		return server;
	}
	public static void main(String[] args) throws IOException {
		System.out.println("ads manager stand-in at "+start(Integer.parseInt(args[0]),Paths.get(args[1])).getAddress());
	}
}
