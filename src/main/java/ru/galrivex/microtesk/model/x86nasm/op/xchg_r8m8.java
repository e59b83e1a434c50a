/*
 * Models an instruction that exchanges an 8-bit register with a byte in memory, where the address
 * comes from a segment register and a memory offset. Info creates the bare op from its three
 * arguments, and its "#root" shortcut Info_instruction wraps the same op in an instruction.
 * syntax, image and action each call init first, which zeroes the mod and rm temporaries and
 * initializes src before any of them read shared state. action builds a base address from the
 * segment register, swaps register and memory with three XORs, runs src's execute and records an
 * image size of 3.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.MOFFS;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class xchg_r8m8 extends IsaPrimitive
{
  /**
   * Describes the bare op: its name, its class and the expected kind of each named argument, so
   * create can rebuild it from an argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP,
        "xchg_r8m8",
        xchg_r8m8.class,
        null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R8.INFO);
      addArgument("src", MOFFS.INFO);
      // When this op is used at the root, creation goes through Info_instruction, which wraps the
      // op in an instruction instead of returning it bare.
      addShortcut(new Info_instruction(),
        "#root");
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R8 dst = (R8) getArgument("dst", args);
      // src is kept as a plain IsaPrimitive, with no cast to MOFFS, unlike the other two
      // arguments.
      final IsaPrimitive src = getArgument("src", args);
      return new xchg_r8m8(seg_ovrd,
        dst,
        src);
    }
  }

  
  /**
   * Takes the same three arguments as Info, but create returns the op wrapped in an instruction.
   */
  @SuppressWarnings("unused")
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP,
        "xchg_r8m8",
        instruction.class,
        null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R8.INFO);
      addArgument("src", MOFFS.INFO);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R8 dst = (R8) getArgument("dst", args);
      final IsaPrimitive src = getArgument("src", args);
      return new instruction(new xchg_r8m8(seg_ovrd,
        dst,
        src));
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final RSEG16 seg_ovrd;
  public final R8 dst;
  public final IsaPrimitive src;

  /**
   * The argument names registered here match the names Info uses when it looks up arguments in
   * create.
   */
  public xchg_r8m8(RSEG16 seg_ovrd,
    R8 dst,
    IsaPrimitive src)
  {
    super();
    this.modifier = Primitive.Modifier.NORMAL;
    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;

    addArgument("seg_ovrd", seg_ovrd);
    addArgument("dst", dst);
    addArgument("src", src);
  }

  @Override
  public void init(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    // mod and rm are stored as zeros of width 2 and 3, and image inserts them between its operand
    // fields.
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    // Lets the offset operand set up its own temporaries before text, image or access read it.
    src.init(vars);
  }

  @Override
  public String syntax(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    // Output has the form "xchg <dst>, <seg>:<src>", with the register first even though the
    // memory operand names the segment.
    init(vars);
    return
      String.format(
        "xchg %s, %s:%s",
        dst.text(vars),
        seg_ovrd.text(vars),
        src.text(vars));
  }

  @Override
  public String image(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    init(vars);
    // Field order differs from syntax: constant bits, segment image, mod, register image, rm, then
    // the offset image.
    return
      String.format(
        "001%s11010000110%s%s%s%s",
        seg_ovrd.image(vars),
        vars.mod.access().load().toString(),
        dst.image(vars),
        vars.rm.access().load().toString(),
        src.image(vars));
  }

  @Override
  public void action(ProcessingElement procel, TemporaryVariables tv)
  {
    final PE pe = (PE) procel;
    final TempVars vars = (TempVars) tv;
    init(vars);
    // base is the segment value zero-extended to addR and shifted left by 4, so a segment of
    // 0x1000 gives 0x10000, and the offset is added to it on each memory access.
    vars.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The exchange takes three XORs with no temporary: with dst=0x12 and memory=0x34, dst becomes
    // 0x26, then memory 0x26^0x34=0x12, then dst 0x26^0x12=0x34.
    dst.access(pe, vars).store(
      dst.access(pe, vars).load().xor(
        pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load()));
    pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).store(
      pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load().xor(
        dst.access(pe, vars).load()));
    dst.access(pe, vars).store(
      dst.access(pe, vars).load().xor(
        pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load()));
    // The offset operand's own execute runs only after the exchange has finished.
    src.execute(pe, vars);
    // Records the image size of 3 for this form.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  /**
   * Only casts the temporaries and reads no fields.
   */
  @Override
  public void decode(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
  }
}
