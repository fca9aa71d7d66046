/*
 * NamedEnum with the single constant DIRECTORY, built from its name and two zero arguments.
 */
package app.lens2;

public final class DirectoryType extends NamedEnum {
   public static final DirectoryType DIRECTORY = new DirectoryType();

   public DirectoryType() {
      super("DIRECTORY", 0, 0);
   }

}
