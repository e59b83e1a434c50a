/*
 * Models the BP+SI based-indexed memory operand with a signed 8-bit displacement as a MODE
 * primitive yielding an addR address. Info turns a named argument map into an instance, and
 * syntax, image, action and access then read its single disp immediate. syntax, image and action
 * each call init first, which stores mod 1 and rm 2 into the shared TempVars and overwrites
 * whatever an earlier primitive left there. action also records a displacement size of 1 byte.
 */
package ru.galrivex.microtesk.model.x86.mode;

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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BP_SI_D8 extends IsaPrimitive
{
  public final static String NAME = "BIDAM_BP_SI_D8";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BP_SI_D8.class, TypeDefs.addR);
      // disp is declared SBYTE, so access has to widen it with sign extension before adding it to
      // the 16-bit registers.
      addArgument("disp", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate disp = (Immediate)getArgument("disp", args);
      return new BIDAM_BP_SI_D8(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public BIDAM_BP_SI_D8(Immediate disp)
  {
    this.disp = disp;
    addArgument("disp", disp);
  }

  @Override
  public String syntax(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // The displacement is printed in decimal before the register pair; disp 5 gives "5[BP+SI]".
    return String.format("%d[BP+SI]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // A one-byte displacement needs no splitting, so the image is just the displacement's own
    // text.
    return String.format("%s", disp.access().load().toString());
  }

  @Override
  public void init(TemporaryVariables temp)
  {
    final TempVars tmpvars = (TempVars)temp;
    tmpvars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    tmpvars.rm.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public void action(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // 1 matches the single byte of the SBYTE displacement.
    tmpvars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }

  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    // Sign extension to WORD lets a negative byte subtract: disp 0xFF becomes 0xFFFF, so BP 0x0100
    // plus SI 0x0010 plus it gives 0x010F, which is then read as signed and sign-extended to addR.
    return annotate(new Location(Data.signExtend(TypeDefs.addR,Data.cast(TypeDefs.SWORD, (peX86.BP.access().load().add(peX86.SI.access().load())).add(Data.signExtend(TypeDefs.WORD, disp.access().load()))))), tmpvars);
  }
}
