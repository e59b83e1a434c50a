/*
 * Defines a register mode that selects one entry of the FPR register file using a 5-bit immediate
 * index i. The assembler text is the letter f followed by the decimal index. The image is the
 * padded value of i. The access method returns the FPR location at that index, labelled with the
 * same assembler text. Unlike the condition modes, this mode writes no shared temporary.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class FR extends IsaPrimitive { 
  public static final String NAME = "FR";

  /**
   * Declares one argument, i of type CARD(5), and gives the mode the DWORD type. The create method
   * looks i up in the argument map by that name and casts it to Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, FR.class, TypeDefs.DWORD);
      addArgument("i", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new FR(i);
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public FR(Immediate i) {
    this.i = i;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Uses the index as a decimal number; for example, i = 7 gives f7.
    return String.format("f%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Left-pads the string form of i with spaces to at least five characters.
    return String.format("%5s", i.access().load().toString());
  }

  public Location access(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    // Loads the current index value, selects that FPR entry, and names the returned location with
    // the syntax text, such as f7 for index 7.
    return MIPS64.FPR.access(i.access().load()).setName(syntax(tempVars));
  }

}
