/*
 * Names and reads one of the segment registers held in RSEG, picked by a single INDEX argument
 * "i". Info declares the mode with a WORD result and builds instances from the argument map.
 * syntax maps i values 0 to 3 to ES, CS, SS and DS, and image maps the same values to two-digit
 * codes. access fetches RSEG at the loaded index and labels the location through syntax.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RSEG16 extends AddressingMode
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(
        RSEG16.class,
        NAME, 
        TypeDefs.WORD, new ArgumentDecls().add("i", TypeDefs.INDEX)
      );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args)
    {
      final Immediate i = getArgument("i", args);
      return new RSEG16(i);
    }
  };

  public final static IInfo INFO = new Info();
  public final static String NAME = "RSEG16";

  public final Immediate i;

  public RSEG16(Immediate i)
  {
    this.i = i;
  }

  @Override public String syntax(PEState peState)
  {
    final PE pe = (PE)peState;
    // Each arm reloads i and compares it with a typed INDEX constant. For example, i=2 fails the
    // first two tests and gives "SS". Any value outside 0..3 falls back to "ES".
    return String.format("%s",
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ) ? "ES" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ) ? "CS" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ) ? "SS" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ) ? "DS" : "ES");
  }  

  @Override public String image(PEState peState)
  {
    final PE pe = (PE)peState;
    // Each code is i written as two binary digits, so i=3 gives "11" and i=1 gives "01". An index
    // outside 0..3 yields "000".
    return String.format("%s",
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ) ? "00" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ) ? "01" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ) ? "10" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ) ? "11" : "000");
  }

  @Override public Location access(PEState peState)
  {
    final PE pe = (PE)peState;
    // RSEG is indexed with the loaded value directly, without the 0..3 check that syntax applies
    // when choosing the name.
    return pe.RSEG.access(i.access(pe).load()).setName(syntax(pe));
  }
}
