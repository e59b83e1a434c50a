/*
 * An 8-bit register operand mode in which immediate `i` picks a `GPR` entry and bit `j` picks its
 * low or high byte. `syntax` and `image` test the (i, j) pair against eight combinations in the
 * same order, covering i from 0 to 3 with each value of j. `image` puts j in the top bit and i in
 * the two low bits. For example, i=2, j=1 gives "110", while `syntax` gives "%DH" for that pair.
 * `access` returns a bit-field view of the selected register rather than a separate value.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class R8 extends IsaPrimitive
{
  public final static String NAME = "R8";
  
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The result type is an 8-bit unsigned type built with `Type.CARD(8)` instead of a
      // `TypeDefs` constant.
      super(IsaPrimitiveKind.MODE, NAME, R8.class, Type.CARD(8));
      addArgument("i", TypeDefs.INDEX);
      // `j` is a single bit, so it has only the values 0 and 1 that the chains below test.
      addArgument("j", TypeDefs.BIT);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate) getArgument("i", args);
      final Immediate j = (Immediate) getArgument("j", args);
      return new R8(i, j);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;
  public final Immediate j;
  
  public R8(Immediate i, Immediate j)
  {
    this.i = i;
    this.j = j;
    addArgument("i", i);
    addArgument("j", j);
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Each branch needs both i and j to match; for example, i=1, j=0 gives "%CL". An i of 4 to 7
    // matches no branch, so any such pair prints "%AL".
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "%AL" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "%AH" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "%CL" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "%CH" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "%DL" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "%DH" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "%BL" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "%BH" : "%AL");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The pairs are tested in the same order as in `syntax`, but the bits come out as j followed
    // by i. For example, i=1, j=1 gives "101" and i=3, j=0 gives "011". Unmatched pairs give
    // "000".
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "000" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "100" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "001" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "101" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "010" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "110" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "011" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "111" : "000");
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // j equal to 0 selects bits 7..0 of the register, and any other j selects bits 15..8. The
    // result is a view of the register, so a store through it changes the register.
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Unlike `syntax` and `image`, this has no fallback case: whatever i is loaded goes straight
    // to `GPR.access`.
    return annotate(j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? pe.GPR.access(i.access().load()).bitField(7, 0) : pe.GPR.access(i.access().load()).bitField(15, 8), vars);
  }
}
