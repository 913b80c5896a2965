package com.dalbevex.cloudspeech.stubs;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OAuth2 token service (sign-in), on localhost at the port that the run's credentials.json names in
 * token_uri. It answers a jwt-bearer POST to /token with a fresh access token, which SpeechServer then accepts. The
 * JWT's audience is not checked.
 */
public final class TokenServer {
    public static final int PORT = 18089;
    private static final String JWT_BEARER = "grant_type=urn%3Aietf%3Aparams%3Aoauth%3Agrant-type%3Ajwt-bearer";

    private final Set<String> _issued = ConcurrentHashMap.newKeySet();
    private final HttpServer _server;

    public TokenServer() throws IOException {
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        _server.createContext("/token", this::answer);
        _server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int status = 400;
        String json = "{\"error\":\"unsupported_grant_type\"}";
        // Any assertion is accepted here: the JWT's signature and claims are never checked, unlike
        // a real OAuth2 jwt-bearer endpoint, which rejects an assertion it cannot verify.
        if ("POST".equals(exchange.getRequestMethod()) && body.contains(JWT_BEARER) && body.contains("assertion=")) {
            String token = UUID.randomUUID().toString();
            _issued.add(token);
            status = 200;
            json = "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public boolean issued(String token) {
        return _issued.contains(token);
    }

    public void stop() {
        _server.stop(0);
    }
}
