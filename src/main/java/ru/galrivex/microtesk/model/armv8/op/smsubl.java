/*
 * Models an op on two 32-bit registers rn and rm and 64-bit registers rd and ra. It shares
 * smaddl's layout and helper and differs only in the o0 bit init stores (1 here, 0 there). syntax,
 * image and action each call init first to set U and o0 in the shared TempVars, then read them
 * back. action runs madd_32_but_ra_signed and copies its result from the maddValue temporary into
 * rd; smnegl reuses this action with a fixed ra.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;

public final class smsubl extends ru.galrivex.microtesk.model.IsaPrimitive
{
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smsubl",smsubl.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG.INFO);

      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG_32 rn = getArgument("rn", args);
      final REG_32 rm = getArgument("rm", args);
      final REG ra = getArgument("ra", args);

      return new smsubl(rd, rn, rm, ra);
    }
  }  
  /**
   * Takes the same four arguments as Info, but create wraps the op in an instruction. The two
   * argument lists and the constructor's names must stay identical, since lookups go by string
   * key.
   */
  private static final class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smsubl",instruction.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG.INFO);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG_32 rn = getArgument("rn", args);
      final REG_32 rm = getArgument("rm", args);
      final REG ra = getArgument("ra", args);

      return new instruction(new smsubl(rd, rn, rm, ra));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final REG ra;

  public smsubl(final REG rd, final REG_32 rn, final REG_32 rm, final REG ra)
  {
    super();
    this.modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("ra", ra);
  }  

  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    tmp_0.U.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0));
    // init must run before image or action reads these values, because another op sharing the
    // TempVars may have left different values in U and o0.
    tmp_0.o0.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,1));
  }

  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    return String.format("smsubl %s, %s, %s, %s", rd.text(tmp_0), rn.text(tmp_0), rm.text(tmp_0), ra.text(tmp_0));
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The field order is 10011011, U, 01, rm, o0, ra, rn, rd. With 8+1+2+5 characters before it,
    // o0 is the 17th character when each field has its nominal width; %5s pads short images with
    // leading spaces.
    return String.format("10011011%s01%5s%s%5s%5s%5s", tmp_0.U.access().load().toString(), rm.image(tmp_0), tmp_0.o0.access().load().toString(), ra.image(tmp_0), rn.image(tmp_0), rd.image(tmp_0));
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement _pe, ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) _pe;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // Passes the o0 that init stored as an immediate, so the helper receives 1 here where smaddl
    // passes 0.
    new ru.galrivex.microtesk.model.armv8.op.madd_32_but_ra_signed(rn, rm, ra, new ru.galrivex.microtesk.model.Immediate(tmp_0.o0.access())).execute(pe, tmp_0);
    // Reads maddValue only after the helper returns and keeps bits 63..0; a store made before the
    // helper ran would write whatever an earlier op left in the shared temporary.
    rd.access(pe, tmp_0).store(tmp_0.maddValue.access().bitField(63,0).load());
  }

  public void decode(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }
}
