/*
 * Models a 16-bit load from memory at a segment-overridden offset into a 16-bit general register.
 * Info builds it from a named argument map, and the "#root" shortcut Info_x86 builds it wrapped in
 * an x86 operation. syntax prints the register first and the seg:offset source second, and image
 * emits the bit string. action reads two bytes through the shared PE state, leaving the segment
 * base in pe.base and adding 3 to pe.instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class MOV_R16M16 extends Operation
{
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
        MOV_R16M16.class,
        "MOV_R16M16",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", GPR16.INFO)
          .add("src", MOFFS.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // Here dst is the register and src the memory offset, the reverse of the store operations.
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final GPR16       dst       =  (GPR16) getArgument("dst", args);
      final AddressingMode src     = (AddressingMode) getArgument("src", args);

      return new MOV_R16M16(seg_ovrd, dst, src);
    }
  }

  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
        x86.class,
        "MOV_R16M16",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", GPR16.INFO)
          .add("src", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16      seg_ovrd  =  (RSEG16) getArgument("seg_ovrd", args);
      final GPR16       dst       =  (GPR16) getArgument("dst", args);
      final AddressingMode src     = (AddressingMode) getArgument("src", args);

      return new x86(new MOV_R16M16(seg_ovrd, dst, src));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 dst;
  public final AddressingMode src;

  public MOV_R16M16(final RSEG16 seg_ovrd, final GPR16 dst, final AddressingMode src)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(dst);
    // These mode checks run only when the JVM has assertions enabled.
    assert MOFFS.INFO.isSupported(src);

    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format(
      "MOV %s, %s:%s", 
      dst.syntax(peState),
      seg_ovrd.syntax(peState),
      src.syntax(peState)
    );
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // The register image fills the slot after mod, and the memory operand comes last after rm; mod
    // and rm are read from PE state when image is called.
    return String.format(
      "001%s11010001011%s%s%s%s", 
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      dst.image(peState),
      pe.rm.access().load().toString(),
      src.image(peState)
    );
  }

  /**
   * pe.base becomes seg_ovrd zero-extended to ADDR and shifted left by 4, and the two bytes are
   * read at pe.base plus the src value and at one past it.
   */
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Prefixes


    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));

    /*** Body of MOV_R16M16 ***/

    final Location concat = Location.concat(dst.access(pe).bitField(8,15), dst.access(pe).bitField(0,7));

    // The byte at address+1 becomes bits 8..15 of dst and the byte at address becomes bits 0..7,
    // so 0xCD at 0x12350 and 0xAB at 0x12351 load dst with 0xABCD.
    concat.store(Location.concat(
      pe.M.access(pe.base.access().load().add(src.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))),
      pe.M.access(pe.base.access().load().add(src.access(pe).load()))
    ).load());

    // src's own action runs only after the load, so both byte addresses were formed from src's
    // value before it.
    src.execute(pe);

    // Instruction size adjustment
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
