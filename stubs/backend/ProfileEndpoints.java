// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
package backend;

class ProfileEndpoints {

    static void register(BackendServer server) {
    }
}
