/*
 * Models exchanging a 16-bit general register with the two-byte memory word at a
 * segment-overridden offset, using three XOR steps instead of a temporary. Two descriptors build
 * it: Info under this class's own name, and Info_x86, reached through the "#root" shortcut, which
 * wraps the same operation in x86. The action first writes the segment base into pe.base, which
 * every later address re-reads. It then runs src's own action and adds 3 to pe.instr_size.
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

public final class XCHG_R16M16 extends Operation {
  /**
   * Declares the three named arguments; create casts each one to its declared mode and builds an
   * unwrapped instance.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(
        XCHG_R16M16.class,
        "XCHG_R16M16",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", GPR16.INFO)
          .add("src", MOFFS.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final AddressingMode src = (AddressingMode) getArgument("src", args);
      return new XCHG_R16M16(seg_ovrd, dst, src);
    }
  }

  /**
   * Takes the same arguments as Info but is registered under x86.class, and its create returns the
   * operation wrapped in a new x86.
   */
  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
        x86.class,
        "XCHG_R16M16",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", GPR16.INFO)
          .add("src", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final AddressingMode src = (AddressingMode) getArgument("src", args);
      return new x86(new XCHG_R16M16(seg_ovrd, dst, src));
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 dst;
  public final AddressingMode src;

  /**
   * src is typed as a plain AddressingMode but asserted to be a MOFFS mode; these checks run only
   * when assertions are enabled.
   */
  public XCHG_R16M16(final RSEG16 seg_ovrd, final GPR16 dst, final AddressingMode src) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(dst);
    assert MOFFS.INFO.isSupported(src);

    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "XCHG %s, %s:%s", 
      dst .syntax(peState),
      seg_ovrd.syntax(peState),
      src.syntax(peState)
    );
  }

  /**
   * The encoding mixes fixed bit literals with pe.mod and pe.rm taken from the shared PE state
   * rather than from the arguments, so the result depends on what those fields hold at call time.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "001%s11010000111%s%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      dst.image(peState),
      pe.rm.access().load().toString(),
      src.image(peState)
    );
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // The base is the segment value zero-extended to address width and shifted left by 4. For
    // example, segment 0x1000 gives 0x10000, so offset 0x0020 addresses 0x10020. It has to be
    // stored before the swap, whose addresses all read pe.base.
    pe.base.access().store((Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4))));
    {
    // This is the first XOR step, dst ^= word. The word is rebuilt on every step from M at
    // base+offset and base+offset+1.
    dst.access(pe).
    store(
    dst.access(pe).
    load().
    xor(
    Location.concat(new Location[]{pe.M.access(pe.base.access().load().add(src.access(pe).load())), pe.M.access(pe.base.access().load().add(src.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))}).load()
    ));
    // Computes word ^= dst, which leaves the old dst value in memory.
    Location.concat(new Location[]{pe.M.access(pe.base.access().load().add(src.access(pe).load())), pe.M.access(pe.base.access().load().add(src.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))}).
    store(
    Location.concat(new Location[]{pe.M.access(pe.base.access().load().add(src.access(pe).load())), pe.M.access(pe.base.access().load().add(src.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))}).
    load().
    xor(
    dst.access(pe).load()
    ));
    // Computes dst ^= word, which puts the old word into dst. For example, dst 0x1234 and word
    // 0x00FF pass through 0x12CB and end as dst 0x00FF and word 0x1234.
    dst.access(pe).store(
    dst.access(pe).load().
    xor(
    Location.concat(new Location[]{pe.M.access(pe.base.access().load().add(src.access(pe).load())), pe.M.access(pe.base.access().load().add(src.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))}).load()
    ));
    }
    // src's own action runs only after all three accesses that used its value.
    src.execute(pe);
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
