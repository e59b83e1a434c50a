/*
 * Models a 16-bit load into a register from memory addressed through an explicit segment register.
 * The operands are a segment register, a destination register and a memory-offset mode, and
 * descriptors build the operation bare or wrapped in an instruction. init writes the shared mod
 * and rm temporaries and initializes the offset operand. syntax, image and action each call init
 * first, so those values are set before being read. action then forms the segment base, reads two
 * bytes into the register and executes the offset operand.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class mov_r16m16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, NAME, mov_r16m16.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R16 dst = (R16) getArgument("dst", args);
      final IsaPrimitive src = getArgument("src", args);

      return new mov_r16m16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, NAME, instruction.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R16 dst = (R16) getArgument("dst", args);
      final IsaPrimitive src = getArgument("src", args);

      return new instruction(new mov_r16m16(seg_ovrd, dst, src));
    }
  }

  public static final String NAME = "mov_r16m16";
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final R16 dst;
  /**
   * The offset operand is held as a generic IsaPrimitive; the constructor asserts that MOFFS.INFO
   * supports it.
   */
  public final IsaPrimitive src;

  public mov_r16m16(final RSEG16 seg_ovrd, final R16 dst, final IsaPrimitive src) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert R16.INFO.isSupported(dst);
    assert MOFFS.INFO.isSupported(src);

    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;

    addArgument("seg_ovrd", seg_ovrd);
    addArgument("dst", dst);
    addArgument("src", src);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // mod and rm are fixed at zero, 2 and 3 bits wide, and live in the shared TempVars. This is
    // why image can read them only after init has stored them.
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    src.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mov %s, word %s:%s", dst.syntax(vars), seg_ovrd.syntax(vars), src.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The bits come in this order: literal 001, the segment register image, literal 11010001011,
    // mod, the destination image, rm, and finally the offset operand's image.
    return String.format("001%s11010001011%s%s%s%s",
        seg_ovrd.image(vars), vars.mod.access().load().toString(),
        dst.image(vars), vars.rm.access().load().toString(),
        src.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // After init, the segment value is zero-extended to addR before being shifted. For example,
    // segment 0x1234 gives base 0x12340. An offset of 0x0010 then addresses 0x12350 for the
    // destination's low byte and 0x12351 for its high byte. base is a shared temporary that each
    // execution overwrites.
    init(vars);

    // Segment base address: the segment register value shifted left by 4.
    vars.base.access().store(
        Data.zeroExtend(
            TypeDefs.addR,
            seg_ovrd.access(pe, vars).load()
            ).shiftLeft(Data.valueOf(TypeDefs.addR, 4))
    );
    // Loads the 16-bit word byte by byte, low byte first.
    Location.concat(dst.access(pe, vars).bitField(7, 0), dst.access(pe, vars).bitField(15, 8)).store(
        Location.concat(
            pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())),

            pe.MEM.access(
                vars.base.access().load().add(src.access(pe, vars).load()).add(Data.valueOf(TypeDefs.addR, 1))
            )
        )
    );
    // The offset operand's own action runs only after both memory bytes have been read, so both
    // addresses use its value from before that action.
    src.execute(pe, vars);
    // The 3-byte image size is stored on every execution.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
