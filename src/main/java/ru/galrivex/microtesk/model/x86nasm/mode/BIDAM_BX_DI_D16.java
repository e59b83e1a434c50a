/*
 * Models the operand disp[BX+DI] with a 16-bit displacement. Info registers disp as a WORD
 * argument, which create fetches by name; the constructor also records it on the instance. syntax,
 * image and action each call init first, storing mod 2 and rm 1 in the TempVars shared with the
 * enclosing instruction. action also records an image size of 2. access adds BX, DI and disp,
 * interprets the result as a signed word and sign-extends it to addR.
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

/**
 * Memory operand at BX + DI plus a 16-bit displacement; init sets mod 2 and rm 1.
 */
public final class BIDAM_BX_DI_D16 extends IsaPrimitive
{
  public final static String NAME = "BIDAM_BX_DI_D16";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BX_DI_D16.class, TypeDefs.addR);
      addArgument("disp", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // ClassCastException results here if disp maps to something other than an Immediate.
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BX_DI_D16(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The displacement read by syntax, image and access; it is fixed at construction.
   */
  public final Immediate disp;

  public BIDAM_BX_DI_D16(Immediate disp)
  {
    this.disp = disp;
    addArgument("disp", disp);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%d[BX+DI]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // For disp 0x0102, image passes 0x02 before 0x01.
    init(vars);
    // The low byte of the displacement comes first.
    return String.format("%s", Location.concat(disp.access().bitField(7, 0), disp.access().bitField(15, 8)).toString());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 2));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The size 2 matches the two displacement bytes that image produces.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // No extension is applied to the word-sized disp before the add. For example, BX 0x1000, DI
    // 0x0200 and disp 0x0034 give 0x1234.
    return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.BX.access().load().add(pe.DI.access().load()).add(disp.access().load())))), vars);
  }
}
