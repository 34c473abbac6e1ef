/*
 * Part of the server stand-in (see StubServer): courses, posters, sharing, invitation images.
 */
package stub;

class CourseApi {

    static void register(StubServer s) {
    }
}
