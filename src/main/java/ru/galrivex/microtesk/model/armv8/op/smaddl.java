/*
 * Models a multiply-add op on two 32-bit registers rn and rm and 64-bit registers rd and ra, with
 * a descriptor (INFO) that builds it from a name-keyed argument map, either bare or wrapped in an
 * instruction. syntax, image and action each call init first; init writes the U and o0 bits into
 * the shared TempVars, and image and action read them back. action hands the arithmetic to
 * madd_32_but_ra_signed and copies the result into rd.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;

public final class smaddl extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * The names registered here must match the keys create passes to getArgument and the names the
   * constructor registers, because every lookup goes by string.
   */
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smaddl",smaddl.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG.INFO);

      // Adds a second descriptor under "#root", so the same operands can also yield the op wrapped
      // in an instruction.
      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG_32 rn = getArgument("rn", args);
      final REG_32 rm = getArgument("rm", args);
      final REG ra = getArgument("ra", args);

      return new smaddl(rd, rn, rm, ra);
    }
  }  
  private static final class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smaddl",instruction.class,null);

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

      return new instruction(new smaddl(rd, rn, rm, ra));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final REG ra;

  public smaddl(final REG rd, final REG_32 rn, final REG_32 rm, final REG ra)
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

    // U and o0 live in the shared TempVars, not in fields, so init must rewrite them before each
    // use; for this op both are 0.
    tmp_0.U.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0));
    tmp_0.o0.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0));
  }

  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    return String.format("smaddl %s, %s, %s, %s", rd.text(tmp_0), rn.text(tmp_0), rm.text(tmp_0), ra.text(tmp_0));
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The fields run in this order: 10011011, U, 01, rm, o0, ra, rn, rd. %5s pads a short image
    // with leading spaces and never truncates, so one-character bits and five-character register
    // images give 8+1+2+5+1+5+5+5 = 32 characters.
    return String.format("10011011%s01%5s%s%5s%5s%5s", tmp_0.U.access().load().toString(), rm.image(tmp_0), tmp_0.o0.access().load().toString(), ra.image(tmp_0), rn.image(tmp_0), rd.image(tmp_0));
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement _pe, ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) _pe;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The o0 that init stored (0 here, 1 in smsubl) reaches the helper as an immediate, so it
    // feeds the arithmetic as well as the encoding.
    new ru.galrivex.microtesk.model.armv8.op.madd_32_but_ra_signed(rn, rm, ra, new ru.galrivex.microtesk.model.Immediate(tmp_0.o0.access())).execute(pe, tmp_0);
    // This must follow the helper: it copies bits 63..0 of the shared maddValue temporary into rd,
    // so the helper has to leave its result there.
    rd.access(pe, tmp_0).store(tmp_0.maddValue.access().bitField(63,0).load());
  }

  public void decode(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }
}
