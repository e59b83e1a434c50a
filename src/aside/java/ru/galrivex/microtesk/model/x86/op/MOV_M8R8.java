/*
 * Models an 8-bit store of a byte register into memory at a segment-overridden offset. The
 * operation is built directly through Info, or wrapped in an x86 operation through the "#root"
 * shortcut Info_x86. syntax and image render the instruction from the operands. action writes one
 * byte through the shared PE state, leaving the segment base in pe.base and adding 3 to
 * pe.instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class MOV_M8R8 extends Operation
{
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
        MOV_M8R8.class,
        "MOV_M8R8",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", MOFFS.INFO)
          .add("src", R8.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // The casts assume the map holds an RSEG16, an addressing mode and an R8 under these names.
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode dst     = (AddressingMode) getArgument("dst", args);
      final R8          src       =  (R8) getArgument("src", args);

      return new MOV_M8R8(seg_ovrd, dst, src);
    }
  }

  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
        x86.class,
        "MOV_M8R8",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", MOFFS.INFO)
          .add("src", R8.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode dst     = (AddressingMode) getArgument("dst", args);
      final R8          src       =  (R8) getArgument("src", args);

      // Takes the same operands as Info.create, but returns the wrapped form.
      return new x86(new MOV_M8R8(seg_ovrd, dst, src));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode dst;
  public final R8 src;

  public MOV_M8R8(final RSEG16 seg_ovrd, final AddressingMode dst, final R8 src)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(dst);
    assert R8.INFO.isSupported(src);

    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format(
      "MOV %s:%s, %s", 
      seg_ovrd.syntax(peState),
      dst.syntax(peState),
      src.syntax(peState)
    );
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Unlike MOV_M16RSEG, no fixed bit sits between the mod value and the src image; mod and rm
    // come from PE state, not from the operands.
    return String.format(
      "001%s11010001000%s%s%s%s", 
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      src.image(peState),
      pe.rm.access().load().toString(),
      dst.image(peState)
    );
  }

  /**
   * pe.base holds seg_ovrd zero-extended to ADDR and shifted left by 4, and the single src byte
   * lands at pe.base plus the dst value; segment 0x2000 with offset 0x0005 writes to 0x20005 if
   * ADDR holds at least 20 bits.
   */
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Prefixes


    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));

    /*** Body of MOV_M8R8 ***/

    pe.M.access(pe.base.access().load().add(dst.access(pe).load())).store(src.access(pe).load());
    // Runs dst's action after the store, so the address was taken from dst's value before that
    // action.
    dst.execute(pe);

    // Instruction size adjustment
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
