/*
 * Holds a title and a subtitle string, set once by the constructor and read back through the two
 * getters.
 */
package parag.htmlpreparation;

/**
 * One row of a lesson list: a title and its text, as the screens show and search them.
 */
public class Post {

    private String postTitle;
    private String postSubTitle;

    public Post(String postTitle, String postSubTitle) {
        this.postTitle = postTitle;
        this.postSubTitle = postSubTitle;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostSubTitle() {
        return postSubTitle;
    }
}
