/*
 * Models the compressed jump-and-link instruction c.jal, whose single argument is a C_JUMP_ADDR
 * target. Info and Info_instruction16 build it from an argument map, and the second wraps the
 * result in instruction16. Each rendering and execution path calls init first, so target has
 * filled the shared TempVars before syntax, image or action read from them. action reuses the full
 * jal operation with x1 as link register and then rewrites x1 for the two-byte instruction length.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.C_JUMP_ADDR;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_jal extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_jal", c_jal.class, null);
      addArgument("target", C_JUMP_ADDR.INFO);

      // The shortcut lets the same "target" argument produce the op already wrapped in
      // instruction16. Its argument list must stay in step with the one declared above, since both
      // create methods read "target" by the same key.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive target = (IsaPrimitive)getArgument("target", args);
      return new c_jal(target);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_jal", instruction16.class, null);

      addArgument("target", C_JUMP_ADDR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive target = (IsaPrimitive)getArgument("target", args);
      return new instruction16(new c_jal(target));
    }
  }

  /**
   * Built once when the class loads; this descriptor's create is the way to get a bare c_jal from
   * named arguments.
   */
  public static final IsaPrimitiveInfoAnd INFO = new c_jal.Info();

  public final IsaPrimitive target;

  public c_jal(final IsaPrimitive target)
  {
    this.target = target;
    addArgument("target", target);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // target is what fills vars.c_jump_imm11, so skipping this call would leave image reading
    // whatever value those temporaries already held.
    target.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.jal %s", target.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The bits come from vars.c_jump_imm11, which init has just filled from target. The fields
    // add up to 11 bits; with the 3 + 2 fixed bits that makes 16.
    return String.format("001%1s%1s%2s%1s%1s%1s%3s%1s01",
      // <10>
      vars.c_jump_imm11.access().bitField(10,10).load().toString(),
      // <3>
      vars.c_jump_imm11.access().bitField(3,3).load().toString(),
      // <8:7>
      vars.c_jump_imm11.access().bitField(8,7).load().toString(),
      // <9>
      vars.c_jump_imm11.access().bitField(9,9).load().toString(),
      // <5>
      vars.c_jump_imm11.access().bitField(5,5).load().toString(),
      // <6>
      vars.c_jump_imm11.access().bitField(6,6).load().toString(),
      // <2:0>
      vars.c_jump_imm11.access().bitField(2,0).load().toString(),
      // <4>
      vars.c_jump_imm11.access().bitField(4,4).load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;

    final TempVars vars = (TempVars)tempVars;

    // The jal runs before the store to x1, so the prev_pc + 2 written afterwards is what remains
    // in x1. The target value is sign-extended to a 20-bit INT so that a negative jump stays
    // negative in JUMP_IMM.
    init(vars);
    // jal x1, target
    new jal(
        new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
        new JUMP_IMM(new Immediate(Data.signExtend(Type.INT(20),target.access(pe,vars).load())))
    ).execute(pe, vars);

    // x1 = pc_prev + 2
    pe.XREG.access(1).store(vars.prev_pc.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)));
  }
}
