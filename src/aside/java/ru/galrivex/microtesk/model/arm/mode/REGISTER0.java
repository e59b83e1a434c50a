/*
 * Fixes the operand to general-purpose register 0 and takes no arguments. syntax is always R0, and
 * the image is the register number written as twelve binary digits. action copies CPSR bit 29, the
 * ARM carry flag, into the shared shifter_carry_out, and access returns GPR entry 0.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class REGISTER0 extends AddressingMode
{
  public static final String NAME = "REGISTER0";

  /**
   * An empty parameter list, so DECLS is empty and the constructor ignores args.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[0];

  public static final IFactory FACTORY = new IFactory()
  {
    @Override
    public IAddressingMode create(Map<String, Data> args)
    {
      return new REGISTER0(args);
    }
  };

  public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

  public static final IInfo INFO = new Info(REGISTER0.class, NAME, FACTORY, DECLS);

  public REGISTER0(Map<String, Data> args){}

  @Override
    public String syntax()
    {
        return String.format("R0");
    }

  @Override
    public String image()
    {
        // Twelve binary digits whose value, 0, is the register number.
        return "000000000000";
    }

  @Override
    public void action()
    {
        // No shift is applied, so the carry-out is the current carry flag passed through
        // unchanged.
        shifter_carry_out.access().store( CPSR.access().bitField(29, 29).load());
    }
 
  @Override
    public Location access()
    {
        return GPR.access(0);
    }
}
