/*
 * Models the BX+DI based-indexed memory operand with a signed 8-bit displacement as a MODE
 * primitive yielding an addR address. Info builds an instance from the disp immediate in an
 * argument map. syntax, image and action first call init, which stores mod 1 and rm 1 into the
 * shared TempVars, and action then records a displacement size of 1 byte. access combines BX, DI
 * and the widened displacement into the address.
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

public final class BIDAM_BX_DI_D8 extends IsaPrimitive
{
  public final static String NAME = "BIDAM_BX_DI_D8";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BX_DI_D8.class, TypeDefs.addR);
      // The displacement is a signed byte, so its range is that of SBYTE and access widens it
      // before use.
      addArgument("disp", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The lookup by "disp" depends on the argument name declared just above.
      final Immediate disp = (Immediate)getArgument("disp", args);
      return new BIDAM_BX_DI_D8(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public BIDAM_BX_DI_D8(Immediate disp)
  {
    this.disp = disp;
    addArgument("disp", disp);
  }

  @Override
  public String syntax(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // For disp 8 this yields "8[BX+DI]".
    return String.format("%d[BX+DI]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // The single displacement byte is emitted as its own text, with no byte splitting.
    return String.format("%s", disp.access().load().toString());
  }

  @Override
  public void init(TemporaryVariables temp)
  {
    final TempVars tmpvars = (TempVars)temp;
    tmpvars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    tmpvars.rm.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public void action(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // 1 matches the one-byte displacement.
    tmpvars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }

  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    // disp is sign-extended to WORD before the add, so 0xFE counts as -2: BX 0x0200 plus DI 0x0004
    // gives 0x0204, and adding 0xFFFE gives 0x0202, which is then sign-extended from SWORD to
    // addR.
    return annotate(new Location(Data.signExtend(TypeDefs.addR,Data.cast(TypeDefs.SWORD, (peX86.BX.access().load().add(peX86.DI.access().load())).add(Data.signExtend(TypeDefs.WORD, disp.access().load()))))), tmpvars);
  }
}
