// Stand-in for the app's backend, which can't be had: starts the stand-in server from the command line.
// Usage: main [port]   (port 0 or none picks a free port); prints the base URL and blocks until killed.
package stubs

fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toIntOrNull() ?: 0).start()
    println("stand-in server on ${server.baseUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
