/*
 * Models a direct memory operand whose address is just a 16-bit displacement, as a MODE primitive
 * of type addR. Info builds an instance from the disp immediate in an argument map. syntax, image
 * and action call init first, which stores mod 0 and rm 6 into the shared TempVars, and action
 * also records a displacement size of 2 bytes. Unlike the register-based modes, access reads no
 * registers.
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

public final class DOAM extends IsaPrimitive
{
  public final static String NAME = "DOAM";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, DOAM.class, TypeDefs.addR);
      // The displacement is a WORD, so the address is limited to 16 bits before it is extended.
      addArgument("disp", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate disp = (Immediate)getArgument("disp", args);
      return new DOAM(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public DOAM(Immediate disp)
  {
    this.disp = disp;
    addArgument("disp", disp);
  }

  @Override
  public String syntax(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // The address is printed in decimal inside brackets; disp 256 gives "[256]".
    return String.format("[%d]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // Bits 7..0 go to concat first and bits 15..8 second, so the image is built from two separate
    // bytes.
    return String.format("%s", Location.concat(disp.access().bitField(7, 0), disp.access().bitField(15, 8)).toString());
  }

  @Override
  public void init(TemporaryVariables temp)
  {
    final TempVars tmpvars = (TempVars)temp;
    tmpvars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    // In the standard x86 16-bit ModR/M table, mod 0 with rm 6 means a direct 16-bit address
    // rather than a BP-based one.
    tmpvars.rm.access().store(Data.valueOf(Type.CARD(3), 6));
  }

  public void action(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    tmpvars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    // Zero extension keeps high addresses positive: disp 0x8000 stays 0x8000 with zero upper bits,
    // whereas the register-based modes would sign-extend it.
    return annotate(new Location(Data.zeroExtend(TypeDefs.addR,disp.access().load())), tmpvars);
  }
}
