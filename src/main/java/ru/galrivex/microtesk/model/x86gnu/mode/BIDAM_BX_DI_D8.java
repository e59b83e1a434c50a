/*
 * Models the addressing mode that forms an address from BX, DI and a one-byte signed displacement.
 * Info registers it with a single SBYTE argument, disp, and create builds the object from an
 * argument map. syntax, image and action each begin with init, which places this mode's mod and rm
 * codes in the TempVars they receive. The three methods then differ only in output: assembly text,
 * the raw displacement, or an image size of 1. access yields the effective address, widened to
 * addR and wrapped by annotate.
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

/**
 * Memory operand at BX + DI plus a signed 8-bit displacement; init sets mod 1 and rm 1.
 */
public final class BIDAM_BX_DI_D8 extends IsaPrimitive
{
  public final static String NAME = "BIDAM_BX_DI_D8";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BX_DI_D8.class, TypeDefs.addR);
      // The argument type is SBYTE, so disp holds one signed byte.
      addArgument("disp", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // create casts the map entry; anything other than an Immediate under "disp" throws
      // ClassCastException.
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BX_DI_D8(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public BIDAM_BX_DI_D8(Immediate disp)
  {
    this.disp = disp;
    // Uses the argument name Info declares.
    addArgument("disp", disp);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // With disp 12 this yields 12(%BX,%DI); each '%%' becomes a single '%'.
    return String.format("%d(%%BX,%%DI)", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // init runs first so the encoding fields in vars match this mode whenever its image is asked
    // for.
    init(vars);
    return String.format("%s", disp.access().load().toString());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Both stores replace earlier values; the codes in a shared TempVars reflect the last init
    // called.
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Records 1 for this one-byte-displacement form; the WORD forms record 2.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Sign-extending disp to WORD makes 0xFF act as -1: BX 0x0200, DI 0x0001 and disp 0xFF give
    // 0x0200 in 16 bits. The SWORD cast then sign-extends into addR, so sums of 0x8000 or more
    // gain high one bits.
    return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.BX.access().load().add(pe.DI.access().load()).add(Data.signExtend(TypeDefs.WORD, disp.access().load()))))), vars);
  }
}
