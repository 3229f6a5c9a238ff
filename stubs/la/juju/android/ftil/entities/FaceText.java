/*
 * Stand-in for the face-text input library (la.juju.android.ftil), which no registry serves:
 * one face text (an emoticon made of characters).
 */
package la.juju.android.ftil.entities;

public class FaceText {

    public String content;
}
