/**
 * The type of JJMIDlet.handler, which nothing sets.
 */
public class Handler
{
}
