/*
 * Describes a 16-bit general register operand chosen by one index argument. Info declares that
 * argument and builds instances from a name-to-primitive map. Each instance turns the same index
 * into assembler text, into a bit string, and into an element of the processing element's GPR
 * array. Indices 0 through 7 each get their own name and bit string.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class R16 extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "R16";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Registered as a mode of WORD type with one INDEX argument named i; create looks the
      // argument up by that same name.
      super(IsaPrimitiveKind.MODE, "R16", R16.class, TypeDefs.WORD);
      
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate i = getArgument("i", args);

      return new R16
      (
        i
      );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Fields
  public final Immediate i;

  // Constructor

  public R16
  (
    Immediate i
  )
  {
    // Registering i under the name declared in Info keeps the primitive's argument list in step
    // with the field.
    this.i = i;

    addArgument("i", i);
  }

  /**
   * Compares the loaded index with 0 to 7 in turn and returns the first matching register name, so
   * index 3 yields BX. Any other value falls through to AX.
   */
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format
    (
      "%s",
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ?  "AX" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ?  "CX" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ?  "DX" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ?  "BX" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ?  "SP" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ?  "BP" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ?  "SI" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ?  "DI" :
                                                                   "AX"
    );
  }

  /**
   * Gives the index as a three-digit binary string: index 6 yields 110. Values outside 0 to 7
   * produce 000, the same as index 0.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format
    (
      "%s",
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ?  "000" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ?  "001" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ?  "010" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ?  "011" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ?  "100" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ?  "101" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ?  "110" :
      i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ?  "111" :
                                                                   "000"
    );
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // There is no fallback here as there is in syntax and image: the loaded index goes straight
    // into the GPR array.
    return annotate
    (
      pe.GPR.access(i.access().load()),
      vars
    );
  }
}
