/*
 * Models an argument-free instruction whose encoding is a fixed 32-character string and whose
 * action raises "SystemCall" through Execution. Info and Info_instruction each create a fresh
 * instance, the latter wrapped in an instruction and linked under "#root".
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;

public final class syscall extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(syscall.class,
          "syscall",
          new ArgumentDecls(),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      return new syscall();
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "syscall",
          new ArgumentDecls()
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      return new instruction(new syscall());
    }
  }
  

  
  public syscall()
  {
  }

  @Override public String syntax()
  {
    return "syscall";
  }

  @Override public String image()
  {
    return "00000000000000000000000000001100";
  }

  public void action()
  {
    // No register or memory is touched here; handling of the call is left entirely to
    // Execution.exception with the "SystemCall" name.
    Execution.exception("SystemCall");
  }
}
