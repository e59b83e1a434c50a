/*
 * Models an instruction carrying a 19-bit unsigned code field. syntax prints the code in hex, and
 * image places it between fixed leading and trailing bits. Info and Info_instruction both take the
 * single "code" argument; the latter builds the operation wrapped in an instruction under "#root".
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;

public final class wait extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(wait.class,
          "wait",
          new ArgumentDecls()
            .add("code", Type.CARD(19)),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final Immediate code = getArgument("code", __arguments);
      return new wait(code);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "wait",
          new ArgumentDecls()
            .add("code", Type.CARD(19))
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final Immediate code = getArgument("code", __arguments);
      return new instruction(new wait(code));
    }
  }
  

  public final Immediate code;
  
  public wait(Immediate code)
  {
    // The code must have exactly the type CARD(19), and this is checked only when Java assertions
    // are enabled.
    assert Type.CARD(19).equals(code.getType());

    this.code = code;
  }

  @Override public String syntax()
  {
    // The false flag reads the code as unsigned, so an all-ones code prints as 0x7ffff.
    return String.format("wait 0x%x", this.code.access().load().bigIntegerValue(false));
  }

  @Override public String image()
  {
    // Seven leading bits, the 19-bit code and six trailing bits add up to 32.
    return String.format("0100001%19s100000", this.code.access().load().toString());
  }

  public void action()
  {
  }
}
