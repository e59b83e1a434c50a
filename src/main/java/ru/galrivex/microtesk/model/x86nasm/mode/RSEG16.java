/*
 * Models a segment-register addressing mode chosen by one index immediate. Info registers the mode
 * and builds instances from a named argument map. Each instance offers three views of the same
 * index: an assembly name from syntax, a three-bit code from image, and a register location from
 * access. Each view reloads i when called.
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

/**
 * Mode for a segment register selected by index i. Its value type is WORD.
 */
public final class RSEG16 extends IsaPrimitive
{
  public final static String NAME = "RSEG16";

  /**
   * Descriptor kept in INFO: kind MODE, value type WORD, one argument slot named i of type INDEX.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, RSEG16.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    /**
     * Reads slot i by name and casts it to Immediate, so the map must hold an Immediate under i.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate) getArgument("i", args);
      return new RSEG16(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public RSEG16(Immediate i)
  {
    this.i = i;
    addArgument("i", i);
  }

  /**
   * Indexes 0 to 3 print as ES, CS, SS, DS, in that order. Any other value prints as ES.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // i is reloaded for each comparison and the first match wins: index 2 fails the tests for 0
    // and 1 and yields SS.
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "ES" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "CS" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "SS" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "DS" : "ES");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    // Three bits, the width of the segment field the decoders read.
    final TempVars vars = (TempVars) tempVars;
    // Uses the same order as syntax: index 3 gives 011, and a value outside 0 to 3 gives 000, the
    // same code as index 0.
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "000" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "001" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "010" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "011" : "000");
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Indexes the RSEG register array with the current value of i, then passes that location
    // through annotate with the temporary variables.
    return annotate(pe.RSEG.access(i.access().load()), vars);
  }
}
