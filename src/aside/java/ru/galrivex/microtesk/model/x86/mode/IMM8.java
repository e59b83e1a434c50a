/*
 * Turns a byte-sized immediate argument into an addressing mode. The nested Info rule registers it
 * under NAME with one BYTE argument "i" and builds instances from an argument map. syntax prints
 * the loaded value as a decimal integer, image prints the data's own string form, and access hands
 * back the immediate's own location renamed with that decimal text.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IMM8 extends AddressingMode
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(
        IMM8.class,
        NAME, 
        TypeDefs.BYTE, new ArgumentDecls().add("i", TypeDefs.BYTE)
      );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args)
    {
      // The key "i" is the argument name declared in the Info constructor, so the two strings have
      // to stay the same.
      final Immediate i = getArgument("i", args);        
      return new IMM8(i);
    }
  };

  public final static IInfo INFO = new Info();
  public final static String NAME = "IMM8";

  public final Immediate i;

  public IMM8(Immediate i)
  {
    this.i = i;
  }

  @Override public String syntax(PEState peState)
  {
    final PE pe = (PE)peState;
    return String.format("%d", i.access(pe).load().bigIntegerValue());
  }

  @Override public String image(PEState peState)
  {
    final PE pe = (PE)peState;
    return String.format("%s", i.access(pe).load().toString());
  }
  
  @Override public Location access(PEState peState)
  {
    final PE pe = (PE)peState;
    // The name is taken from syntax at call time, so it shows the value the immediate holds at
    // that moment.
    return i.access(pe).setName(syntax(pe));
  }
}
