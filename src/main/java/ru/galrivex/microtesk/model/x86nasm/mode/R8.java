/*
 * Describes an 8-bit register operand built from a register index i and a one-bit selector j. Info
 * declares both arguments and creates instances from a name map. Each instance renders the pair as
 * a register name and as a three-bit string, and resolves it to an 8-bit slice of the GPR entry
 * chosen by i. Only i from 0 to 3 with j of 0 or 1 get their own name and bit string.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class R8 extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "R8";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The result type is an unsigned 8-bit value, which is the width of the slice that access
      // returns.
      super(IsaPrimitiveKind.MODE, "R8", R8.class, Type.CARD(8));
      
      addArgument("i", TypeDefs.INDEX);
      addArgument("j", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Both arguments are fetched by the names given to addArgument above, so renaming one means
      // changing both places.
      final Immediate i = getArgument("i", args);
      final Immediate j = getArgument("j", args);

      return new R8
      (
        i,
        j
      );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Fields
  public final Immediate i;
  public final Immediate j;

  // Constructor

  public R8
  (
    Immediate i,
    Immediate j
  )
  {
    this.i = i;
    this.j = j;

    // Arguments are registered in the same i, j order as in Info.
    addArgument("i", i);
    addArgument("j", j);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Each branch tests i and j together: j of 0 names the low byte (AL, CL, DL, BL) and j of 1
    // the high byte, so i=2, j=1 yields DH. Any other pair, including i of 4 or more, falls back
    // to AL.
    return String.format
    (
      "%s",
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "AL" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "AH" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "CL" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "CH" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "DL" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "DH" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "BL" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "BH" : 
      "AL"
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // The string is j as the top bit followed by the two low bits of i, that is i + 4*j in binary:
    // i=1, j=1 gives 101. Unmatched pairs give 000.
    return String.format
    (
      "%s",
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "000" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "100" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "001" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "101" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "010" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "110" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?  "011" : 
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ?  "111" : 
      "000"
    );
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // j=0 takes bits 7..0 of the register and any other j takes bits 15..8. The result is a view
    // of the register, so a store through it changes the register.
    return annotate
    (
      j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ?
        pe.GPR.access(i.access().load()).bitField(7, 0) :
        pe.GPR.access(i.access().load()).bitField(15, 8),
      vars
    );
  }
}
