/*
 * Selects one byte of a general-purpose register using two arguments: an INDEX i that picks the
 * GPR entry and a BIT j that picks the low or high byte. Info declares the mode with result type
 * CARD(8) and builds instances from the argument map. syntax and image test the same eight (i, j)
 * pairs in the same order; syntax maps each pair to a register name and image maps it to a
 * three-character code. access reads the chosen byte from GPR and labels it through syntax, so all
 * three methods depend on the current values of i and j.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class R8 extends AddressingMode
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(
        R8.class, 
        NAME, 
        Type.CARD(8), new ArgumentDecls().add("i", TypeDefs.INDEX).add("j", TypeDefs.BIT)
      );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args)
    {
      final Immediate i = getArgument("i", args);
      final Immediate j = getArgument("j", args);

      return new R8(i, j);
    }
  };

  public final static IInfo INFO = new Info();
  public final static String NAME = "R8";

  public final Immediate i;
  public final Immediate j;

  public R8(Immediate i, Immediate j)
  {
    this.i = i;
    this.j = j;
  }

  @Override public String syntax(PEState peState)
  {
    final PE pe = (PE)peState;
    // Each arm reloads i and j and compares them with typed constants, and the first pair that
    // matches wins. For example, i=2 and j=1 fails the first five tests and yields "DH". Any pair
    // outside i 0..3 and j 0..1 falls through to "AL".
    return String.format("%s",
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "AL" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "AH" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "CL" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "CH" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "DL" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "DH" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "BL" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "BH" : "AL");
  }  

  @Override public String image(PEState peState)
  {
    final PE pe = (PE)peState;
    // The code puts j in the leading digit and i's two binary digits after it. For example, i=2
    // and j=1 gives "1" followed by "10", which is "110", and i=1 and j=0 gives "001". An
    // unmatched pair yields "000", the same code as AL.
    return String.format("%s",
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "000" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "100" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "001" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "101" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "010" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "110" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ) ? "011" :
      ( i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ) ? "111" : "000");
  }

  /**
   * j=0 reads bits 0..7 of GPR[i] and any other j reads bits 8..15. The returned location refers
   * to that byte of the register and takes its name from syntax().
   */
  @Override public Location access(PEState peState)
  {
    final PE pe = (PE)peState;
    return
    (
      j.access(pe).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? pe.GPR.access(i.access(pe).load()).bitField(0, 7) :
      pe.GPR.access(i.access(pe).load()).bitField(8, 15)
    ).setName(syntax(pe));
  }
}
