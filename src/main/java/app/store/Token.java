package app.store;

import app.config.Settings2;

public class Token {

   /**
    * Constructing a Token triggers Settings2 class initialization on first use.
    */
   public Token(int code, String s) {
      // The shared setting is read here but its value is not used
      int flags = Settings2.flags;
   }
}
