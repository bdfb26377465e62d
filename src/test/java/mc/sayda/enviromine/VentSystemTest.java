/*
 * Checks the vent network on a live level. Every vent block exposes its tank and slot on each
 * face. The intake fills the block below only under its conditions. The vertical pipe passes at
 * most 100 mB down per run, limited by room. The outlet spreads fluid in a fixed order, and the
 * horizontal pipe sends updates two blocks out. The last test checks that the fluid's two forms,
 * its type, its block and its render layer are linked together.
 */
package mc.sayda.enviromine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModBlocks;
import mc.sayda.enviromine.init.EnviromineModFluidTypes;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class VentSystemTest extends GameTest {
	/**
	 * Fills through the block's fluid capability on the given face. With SIMULATE nothing changes,
	 * and the result is the amount that would be accepted.
	 */
	static int fill(BlockPos pos, Direction side, int amount, FluidAction action) {
		return Main.level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side).fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), action);
	}

	@Test
	void everyVentBlockExposesItsTankAndItemSlotOnEveryFace() {
		for (String vent : List.of("vent", "vent_intake", "vent_pipe", "vent_pipe_h", "vent_pipe_o")) {
			run("setblock 0 0 0 enviromine:" + vent);
			for (Direction side : Direction.values()) {
				// Offering 1500 and accepting 1000 shows the full tank capacity on every face.
				assertEquals(1000, fill(new BlockPos(0, 0, 0), side, 1500, FluidAction.SIMULATE), vent);
				assertEquals(1, Main.level.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(0, 0, 0), side).getSlots(), vent);
			}
		}
	}

	@Test
	void intakeFills100IntoTheBlockBelowEachRun() {
		// 40 ticks give two runs at 100 each, so the vent below holds 200 mB.
		run("setblock 10 70 10 enviromine:vent_intake", "setblock 10 69 10 enviromine:vent", "tick 40");
		assertEquals("200 mB\n", run("tank 10 69 10"));
	}

	@Test
	void intakeNeedsVentSystemOpenSkyAndYAboveToxicityStart() {
		// Three intakes side by side. At x=12, stone five blocks above closes the sky. At x=14 the
		// intake sits at 63, exactly the default toxicity start. At x=16 the sky is open at height
		// 70.
		run("setblock 12 70 10 enviromine:vent_intake", "setblock 12 69 10 enviromine:vent", "setblock 12 75 10 minecraft:stone", "setblock 14 63 10 enviromine:vent_intake",
				"setblock 14 62 10 enviromine:vent", "setblock 16 70 10 enviromine:vent_intake", "setblock 16 69 10 enviromine:vent");
		EnviromineConfigConfiguration.VENT_SYSTEM.set(false);
		// The first run happens with the vent system off, so only the second run counts, and only
		// x=16 gains 100.
		run("tick 20");
		EnviromineConfigConfiguration.VENT_SYSTEM.set(true);
		run("tick 20");
		assertEquals("0 mB\n0 mB\n100 mB\n", run("tank 12 69 10", "tank 14 62 10", "tank 16 69 10"));
	}

	@Test
	void pipeMovesUpTo100DownBetweenVentComponentsAndOnlyWhatFits() {
		run("setblock 20 51 20 enviromine:vent", "setblock 20 50 20 enviromine:vent_pipe", "setblock 20 49 20 enviromine:vent", "setblock 22 50 20 enviromine:vent_pipe",
				"setblock 22 49 20 enviromine:vent", "setblock 24 51 20 enviromine:vent", "setblock 24 50 20 enviromine:vent_pipe", "setblock 24 49 20 enviromine:vent");
		// Each of the three pipes starts with 150, and the vent under the third already holds 950.
		for (int x = 20; x <= 24; x += 2)
			fill(new BlockPos(x, 50, 20), Direction.UP, 150, FluidAction.EXECUTE);
		fill(new BlockPos(24, 49, 20), Direction.UP, 950, FluidAction.EXECUTE);
		run("tick 20");
		// At x=20 vents sit above and below, so 100 moves down, leaving 50. At x=22 there is no
		// vent above, so nothing moves. At x=24 there is room for only 50, leaving 100 in the pipe
		// and 1000 below.
		assertEquals("50 mB\n100 mB\n150 mB\n0 mB\n100 mB\n1000 mB\n", run("tank 20 50 20", "tank 20 49 20", "tank 22 50 20", "tank 22 49 20", "tank 24 50 20", "tank 24 49 20"));
	}

	@Test
	void outletPipeFillsDownNorthSouthWestEastInTurnWithWhatEachHasRoomFor() {
		run("setblock 30 50 30 enviromine:vent_pipe_o", "setblock 30 49 30 enviromine:vent", "setblock 30 50 29 enviromine:vent", "setblock 30 50 31 enviromine:vent",
				"setblock 29 50 30 enviromine:vent", "setblock 31 50 30 enviromine:vent");
		fill(new BlockPos(30, 50, 30), Direction.UP, 250, FluidAction.EXECUTE);
		fill(new BlockPos(30, 49, 30), Direction.UP, 980, FluidAction.EXECUTE);
		run("tick 20");
		// 250 in the outlet: down takes 20 to reach 1000, north (z 29) and south (z 31) take 100
		// each, west gets the remaining 30, and east gets nothing.
		assertEquals("0 mB\n1000 mB\n100 mB\n100 mB\n30 mB\n0 mB\n", run("tank 30 50 30", "tank 30 49 30", "tank 30 50 29", "tank 30 50 31", "tank 29 50 30", "tank 31 50 30"));
	}

	@Test
	void horizontalPipeUpdatesTheBlocksTwoStepsOut() {
		List<BlockPos> updatedFrom = new ArrayList<>();
		// Records the position each neighbour update says it came from.
		Block watcher = new Block(Block.Properties.of()) {
			@Override
			public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
				updatedFrom.add(neighborPos);
			}
		};
		Main.level.setBlock(new BlockPos(42, 50, 40), watcher.defaultBlockState(), 3);
		run("setblock 40 50 40 enviromine:vent_pipe_h", "tick 20");
		// The watcher two blocks east hears exactly one update, from the block between it and the
		// pipe.
		assertEquals(List.of(new BlockPos(41, 50, 40)), updatedFrom);
	}

	@Test
	void oxygenatedWaterHasBothFormsItsTypeItsBlockAndTheTranslucentLayer() {
		BaseFlowingFluid source = (BaseFlowingFluid) EnviromineModFluids.OXYGENATED_WATER.get();
		FlowingFluid flowing = EnviromineModFluids.FLOWING_OXYGENATED_WATER.get();
		// Source and flowing forms refer to each other and share the registered type. The liquid
		// block wraps the source, and both forms render on the translucent layer.
		assertSame(flowing, source.getFlowing());
		assertSame(source, flowing.getSource());
		assertSame(EnviromineModFluidTypes.OXYGENATED_WATER_TYPE.get(), source.getFluidType());
		assertSame(source, ((LiquidBlock) EnviromineModBlocks.OXYGENATED_WATER.get()).getFluid());
		assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(source));
		assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(flowing));
	}
}
