/*
 * Models a 16-bit store of a segment register into memory at a segment-overridden offset. Info
 * builds it from a named argument map, and its "#root" shortcut Info_x86 builds the same operation
 * wrapped in an x86 operation. syntax and image render the instruction from the operands. action
 * writes through the shared PE state, leaving the segment base in pe.base and adding to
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
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class MOV_M16RSEG extends Operation
{
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
        MOV_M16RSEG.class,
        "MOV_M16RSEG",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", MOFFS.INFO)
          .add("src", RSEG16.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // The casts assume the map holds primitives of the declared modes under these names.
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode dst     = (AddressingMode) getArgument("dst", args);
      final RSEG16      src       =  (RSEG16) getArgument("src", args);

      return new MOV_M16RSEG(seg_ovrd, dst, src);
    }
  }

  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
        x86.class,
        "MOV_M16RSEG",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", MOFFS.INFO)
          .add("src", RSEG16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode dst     = (AddressingMode) getArgument("dst", args);
      final RSEG16      src       =  (RSEG16) getArgument("src", args);

      return new x86(new MOV_M16RSEG(seg_ovrd, dst, src));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode dst;
  public final RSEG16 src;

  public MOV_M16RSEG(final RSEG16 seg_ovrd, final AddressingMode dst, final RSEG16 src)
  {
    // These mode checks run only when the JVM has assertions enabled.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(dst);
    assert RSEG16.INFO.isSupported(src);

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

    // mod and rm are loaded from PE state rather than taken from the operands, so the bit string
    // reflects whatever they hold when image is called; slots fill in the order seg_ovrd, mod,
    // src, rm, dst.
    return String.format(
      "001%s11010001100%s0%s%s%s", 
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      src.image(peState),
      pe.rm.access().load().toString(),
      dst.image(peState)
    );
  }

  /**
   * pe.base becomes seg_ovrd zero-extended to ADDR and shifted left by 4, and memory is addressed
   * at pe.base plus the dst value: segment 0x1234 with offset 0x0010 gives 0x12350 when ADDR holds
   * at least 20 bits.
   */
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Prefixes


    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));

    /*** Body of MOV_M16RSEG ***/

    final Location concat = Location.concat(
      pe.M.access(pe.base.access().load().add(dst.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))),
      pe.M.access(pe.base.access().load().add(dst.access(pe).load()))
    );

    // Bits 8..15 of src go to the byte at address+1 and bits 0..7 to the byte at address, so src
    // 0xABCD stored at 0x12350 leaves 0xCD there and 0xAB at 0x12351.
    concat.store(Location.concat(src.access(pe).bitField(8,15),src.access(pe).bitField(0,7)).load());
    // dst's own action runs only after the store, so both byte addresses were formed from dst's
    // value before it; the size then grows by 3 for every operand choice.
    dst.execute(pe);

    // Instruction size adjustment
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
