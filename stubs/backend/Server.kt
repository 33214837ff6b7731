// Stand-in for the app's backend server, which can't be had: an HTTP(S) proxy on 127.0.0.1 that answers the app's hosts itself.
package standin.backend

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray) {
    var params: List<String> = emptyList()
    val token: String? get() = headers["x-authorization"]?.takeIf { it.isNotBlank() } ?: query["t"]
}

class Resp(val code: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

/** Start with [start]; [useAsProxy] points this JVM's proxy and trust-store settings at it. */
class StandInServer(val api: Api = Api()) : AutoCloseable {
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "standin-backend").apply { isDaemon = true } }
    private val gen = KeyPairGenerator.getInstance("EC").apply { initialize(256) }
    private val caKeys: KeyPair = gen.generateKeyPair()
    private val leafKeys: KeyPair = gen.generateKeyPair()
    val caCert: X509Certificate = cert("Stand-in backend CA", caKeys.public, "Stand-in backend CA", caKeys.private, true)
    private val tls = ConcurrentHashMap<String, SSLSocketFactory>()
    private val open = ConcurrentHashMap.newKeySet<Socket>()
    val port: Int get() = socket.localPort

    fun start(): StandInServer {
        pool.execute { while (!socket.isClosed) runCatching { val s = socket.accept(); pool.execute { serve(s) } } }
        return this
    }

    /** Sets http(s).proxyHost/Port to this server and javax.net.ssl.trustStore to a file (in [dir]) that holds its CA. */
    fun useAsProxy(dir: File = File(System.getProperty("java.io.tmpdir"))) {
        val file = File(dir.apply { mkdirs() }, "standin-backend-$port.p12")
        val ks = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("standin-ca", caCert) }
        file.outputStream().use { ks.store(it, PASS) }
        file.deleteOnExit()
        for (p in listOf("http", "https")) { System.setProperty("$p.proxyHost", "127.0.0.1"); System.setProperty("$p.proxyPort", "$port") }
        System.setProperty("http.nonProxyHosts", "")
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASS))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    override fun close() { socket.close(); open.forEach { runCatching { it.close() } }; pool.shutdownNow() }

    private fun serve(raw: Socket) = runCatching {
        open += raw
        raw.use {
            var inp: InputStream = raw.getInputStream()
            var out: OutputStream = raw.getOutputStream()
            // The connection is kept until the client closes it, because a Connection: close
            // header is never acted on; under HTTP/1.1 the server would close after answering such
            // a request.
            while (true) {
                val line = readLine(inp) ?: return@use
                if (line.isEmpty()) continue
                val (method, target) = line.split(' ')
                val headers = readHeaders(inp)
                if (method == "CONNECT") {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); out.flush()
                    // Unlike a forwarding proxy, which would pass the CONNECT tunnel's bytes
                    // through to the named host, the tunnel ends here: TLS is terminated with a
                    // leaf certificate made for that host and signed by caCert, and the requests
                    // inside the tunnel are read by this same loop.
                    val ssl = tlsFor(target.substringBefore(':')).createSocket(raw, "127.0.0.1", port, true) as SSLSocket
                    ssl.useClientMode = false
                    ssl.startHandshake()
                    inp = ssl.inputStream.buffered(); out = ssl.outputStream.buffered()
                    continue
                }
                val body = readBody(inp, headers)
                val uri = target.replace(Regex("^[a-z]+://[^/]+"), "")
                val query = uri.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                    .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }
                val req = Req(method, dec(uri.substringBefore('?')), query, headers, body)
                if (headers["upgrade"].equals("websocket", true)) return@use webSocket(req, inp, out)
                val resp = runCatching { PaywallVendor.handle(req) ?: api.handle(req) }.getOrElse { it.printStackTrace(); Resp(500, "{}".toByteArray()) }
                // The status line carries only OK or Error as its reason phrase, not the standard
                // phrase for the code, so HTTP clients can go only by the code.
                val head = StringBuilder("HTTP/1.1 ${resp.code} ${if (resp.code < 400) "OK" else "Error"}\r\n")
                head.append("Content-Type: ${resp.type}\r\nContent-Length: ${resp.body.size}\r\n")
                resp.headers.forEach { (k, v) -> head.append("$k: $v\r\n") }
                out.write(head.append("\r\n").toString().toByteArray()); out.write(resp.body); out.flush()
            }
        }
    }.also { open -= raw }

    /** RFC 6455 server side: text frames from the client go to the api, [Api.push] frames go back. */
    private fun webSocket(req: Req, inp: InputStream, out: OutputStream) {
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((req.headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        val send = { op: Int, data: ByteArray ->
            synchronized(out) {
                out.write(0x80 or op)
                when { data.size < 126 -> out.write(data.size)
                    data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 255) }
                    else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 255).toInt()) } }
                out.write(data); out.flush()
            }
        }
        val sink: (String) -> Unit = { send(1, it.toByteArray()) }
        api.socketOpened(req, sink)
        try {
            while (true) {
                val b0 = inp.read(); if (b0 < 0) break
                val b1 = inp.read()
                var len = (b1 and 127).toLong()
                if (len == 126L) len = ((inp.read() shl 8) or inp.read()).toLong()
                else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or inp.read().toLong() } }
                val mask = if (b1 and 128 != 0) inp.readNBytes(4) else null
                val data = inp.readNBytes(len.toInt())
                if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                // Only text (1), close (8) and ping (9) frames are acted on, and a close is
                // answered by echoing its payload. Continuation, binary and pong frames are read
                // and dropped, so, unlike RFC 6455, a fragmented or binary message never reaches
                // the api.
                when (b0 and 15) { 8 -> { send(8, data); break }; 9 -> send(10, data); 1 -> api.socketText(req, String(data), sink) }
            }
        } finally { api.socketClosed(sink) }
    }

    private fun tlsFor(host: String) = tls.getOrPut(host) {
        val ks = KeyStore.getInstance("PKCS12").apply { load(null) }
        ks.setKeyEntry("leaf", leafKeys.private, PASS, arrayOf(cert(host, leafKeys.public, "Stand-in backend CA", caKeys.private, false), caCert))
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASS) }
        SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }.socketFactory
    }

    companion object {
        private val PASS = "standin".toCharArray()
        private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

        fun readLine(inp: InputStream): String? {
            val b = ByteArrayOutputStream()
            while (true) {
                val c = inp.read()
                if (c < 0) return if (b.size() == 0) null else b.toString()
                if (c == '\n'.code) return b.toString().trimEnd('\r')
                b.write(c)
            }
        }

        private fun readHeaders(inp: InputStream) = generateSequence { readLine(inp)?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }

        private fun readBody(inp: InputStream, h: Map<String, String>): ByteArray {
            h["content-length"]?.let { return inp.readNBytes(it.toInt()) }
            if (h["transfer-encoding"]?.contains("chunked") != true) return ByteArray(0)
            val out = ByteArrayOutputStream()
            while (true) {
                val n = readLine(inp)!!.substringBefore(';').trim().toInt(16)
                if (n == 0) { readHeaders(inp); return out.toByteArray() }
                out.write(inp.readNBytes(n)); readLine(inp)
            }
        }

        // A small DER writer: enough for an X.509 v3 certificate signed with ECDSA.
        private fun der(tag: Int, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            val n = body.size
            val len = if (n < 128) byteArrayOf(n.toByte()) else if (n < 256) byteArrayOf(0x81.toByte(), n.toByte())
                else byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
            return byteArrayOf(tag.toByte()) + len + body
        }
        private fun seq(vararg p: ByteArray) = der(0x30, *p)
        private fun oid(s: String): ByteArray {
            val a = s.split('.').map { it.toLong() }
            val out = ByteArrayOutputStream().apply { write((a[0] * 40 + a[1]).toInt()) }
            for (v in a.drop(2)) {
                var groups = listOf((v and 0x7f).toInt()); var x = v shr 7
                while (x > 0) { groups = listOf(((x and 0x7f) or 0x80).toInt()) + groups; x = x shr 7 }
                groups.forEach(out::write)
            }
            return der(6, out.toByteArray())
        }
        private fun name(cn: String) = seq(der(0x31, seq(oid("2.5.4.3"), der(0x0c, cn.toByteArray()))))
        private fun time(ms: Long) = der(0x17, SimpleDateFormat("yyMMddHHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms)).toByteArray())

        fun cert(subject: String, key: PublicKey, issuer: String, signer: PrivateKey, ca: Boolean): X509Certificate {
            val alg = seq(oid("1.2.840.10045.4.3.2"))
            val ext = if (ca) seq(oid("2.5.29.19"), der(1, byteArrayOf(-1)), der(4, seq(der(1, byteArrayOf(-1)))))
                else seq(oid("2.5.29.17"), der(4, seq(der(0x82, subject.toByteArray()))))
            val now = System.currentTimeMillis()
            val tbs = seq(der(0xa0, der(2, byteArrayOf(2))), der(2, BigInteger.valueOf(now).toByteArray()), alg, name(issuer),
                seq(time(now - 86_400_000), time(now + 3_650L * 86_400_000)), name(subject), key.encoded, der(0xa3, seq(ext)))
            val sig = Signature.getInstance("SHA256withECDSA").run { initSign(signer); update(tbs); sign() }
            return CertificateFactory.getInstance("X.509").generateCertificate(seq(tbs, alg, der(3, byteArrayOf(0) + sig)).inputStream()) as X509Certificate
        }
    }
}
