/*
 * Models a memory operand addressed as BP plus a signed one-byte displacement. The syntax, image
 * and action methods call init first, so after any of them the shared mod and rm temporaries hold
 * 1 and 6. Those temporaries live in TempVars, not in this object, so whichever mode ran init last
 * decides their values. The access method derives the address from BP and disp.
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
 * Memory operand at BP plus a signed 8-bit displacement; init sets mod 1 and rm 6.
 */
public final class IAM_BP_D8 extends IsaPrimitive
{
  public final static String NAME = "IAM_BP_D8";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares a MODE whose result is addR and whose single argument, disp, is an SBYTE. The
      // create method reads it back under the same name.
      super(IsaPrimitiveKind.MODE, NAME, IAM_BP_D8.class, TypeDefs.addR);
      addArgument("disp", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new IAM_BP_D8(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public IAM_BP_D8(Immediate disp)
  {
    this.disp = disp;
    addArgument("disp", disp);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Calling init here sets mod and rm even when the operand is only printed. For example, a disp
    // of 4 prints as "4[BP]".
    init(vars);
    return String.format("%d[BP]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%s", disp.access().load().toString());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 6));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Stores 1 in instruction_image_size, the size of the single displacement byte that image
    // emits.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The byte is sign-extended to WORD before the add, so 0xFE counts as -2 and 0x7F as 127. The
    // sum is then read as SWORD and sign-extended to addR.
    return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.BP.access().load().add(Data.signExtend(TypeDefs.WORD, disp.access().load()))))), vars);
  }
}
