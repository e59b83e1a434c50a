/*
 * Provides the text, encoding fields and effective address for an addressing form with no
 * arguments. Each of syntax, image and action runs init first, so mod and rm in the TempVars
 * passed in reflect this mode whenever it is rendered or executed. access reads the registers at
 * call time and leaves mod and rm alone.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import java.util.Map;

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

/**
 * Memory operand at BP + SI with no displacement; init sets mod 0 and rm 2.
 */
public final class BIAM_BP_SI extends IsaPrimitive
{
  public final static String NAME = "BIAM_BP_SI";

  /**
   * MODE descriptor with result type addR and no declared arguments; create therefore disregards
   * its map and builds a new instance.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIAM_BP_SI.class, TypeDefs.addR);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new BIAM_BP_SI();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public BIAM_BP_SI(){}

  /**
   * Format escapes turn %% into %, giving (%BP,%SI); init runs first so mod and rm are set.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("(%%BP,%%SI)");
  }

  /**
   * With no displacement there are no extra encoding bytes, so an empty string is returned.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("");
  }

  /**
   * Stores into the TempVars argument, which other modes sharing the same object also write.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  /**
   * Only sets mod and rm; instruction_image_size is left untouched.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
  }

  /**
   * Sums BP and SI, casts to SWORD and sign-extends to addR; a sum like 0x8000 is therefore
   * treated as negative when widened.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.BP.access().load().add(pe.SI.access().load())))), vars);
  }
}
